/*
 * Shows a preview of one animation template passed in the "template_selected" extra. initView puts
 * an ad into frBanner, splits the model's comma-separated listImg into frameNames for the gallery
 * adapter, fills in the name and frame count, and posts an AutoScrollTask on handler. The Apply
 * button passes the same extra on through HomeLambdaInvoker and closes the screen. onDestroy
 * removes the scroll task from handler.
 */
package com.midaren.drawanimation.animationcreator.feature.template

import app.ads.AdsHelper
import com.midaren.drawanimation.animationcreator.databinding.ActivityTemplateBinding as TemplateBinding
import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.activity.addCallback
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.feature.home.HomeLambdaInvoker
import com.midaren.drawanimation.animationcreator.feature.template.adapters.TemplateItemAdapter as AnimationGalleryAdapter
import kotlin.jvm.internal.Ref

class TemplateActivity : BaseActivity<TemplateBinding>() {
    /**
     * Stays null unless the model has at least one frame name, so onDestroy's removal is skipped
     * in that case.
     */
    private var autoScrollTask: AutoScrollTask? = null
    private val frameNames: ArrayList<String> = ArrayList<String>()
    /**
     * The adapter shares frameNames rather than a copy, so names added in initView appear only
     * after notifyDataSetChanged.
     */
    private val adapter: Lazy<AnimationGalleryAdapter> = lazy<AnimationGalleryAdapter> {
        AnimationGalleryAdapter(frameNames, this)
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * scroll task runs on that thread.
     */
    val handler: Handler = Handler()

    override fun getSetViewBinding(): TemplateBinding =
        TemplateBinding.inflate(layoutInflater)

    override fun dataObservable() {
    }

    override fun initView() {
        // Only the banner path stores a manager in bannerManager; the native manager is not kept,
        // so the reloadAdNow calls here and in onResume and onRestart reach only a banner.
        if (Admob.getInstance().checkCondition(this, "banner_all")) {
            bannerManager = AdsHelper.createBannerManager(this, this, binding.frBanner)
        } else {
            AdsHelper.createNativeManager(
                this,
                this,
                binding.frBanner,
                "native_congrat",
                "native_all",
                "native_congrat",
                "native_all",
                R.layout.ads_native_small,
                R.layout.custom_ad_layout_small_loading,
                R.layout.ads_native_small
            )
        }

        bannerManager?.reloadAdNow()

        // The empty callback swallows the back press. Only ivBack or Apply leave this screen.
        this.onBackPressedDispatcher.addCallback {

        }

        binding.rcvTemplateItem.adapter = adapter.value
        // API 33 and above use the typed overload; older versions use the untyped call with a safe
        // cast, so an extra of another type yields null and the list stays empty.
        val model: AnimationModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "template_selected", AnimationModel::class.java
            )
            else intent.getSerializableExtra("template_selected") as? AnimationModel

        if (model != null) {
            // trim only strips the ends of the whole string, so "a.png, b.png" gives "a.png" and "
            // b.png"; an empty listImg gives one empty name.
            val imgNames = model.listImg.let { it?.trim()?.split(",") }
            if (imgNames != null) {
                for (img in imgNames) {
                    frameNames.add(img)
                }
            }
            binding.tvTemplateName.text = model.name
            adapter.value.notifyDataSetChanged()
            binding.tvFrameCount.text =
                getString( R.string.preview_template_frames, imgNames?.size)

            // Start auto-scrolling
            if (imgNames != null) {
                if (imgNames.isNotEmpty()) {
                    // Integer division spreads one second over the frames: 3 frames give 333 ms, 4
                    // give 250, and more than 1000 give 0.
                    val speed = 1000 / imgNames.size

                    // The task receives a new Ref.IntRef whose element starts at 0.
                    autoScrollTask = AutoScrollTask(this, imgNames, Ref.IntRef(), speed.toLong())
                    // A zero delay still queues the task, so it first runs after initView returns.
                    handler.postDelayed(autoScrollTask!!, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop the auto-scroll task when the activity is destroyed
        autoScrollTask?.let { handler.removeCallbacks(it) }
    }

    override fun onRestart() {
        super.onRestart()
        bannerManager?.reloadAdNow()
    }

    override fun onResume() {
        super.onResume()
        bannerManager?.reloadAdNow()
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnApplyTemplate.setOnClickListener {
            // Opens CreateAnimActivity with the model under "template" (HomeLambdaInvoker case 1),
            // forwarding the raw extra this screen received.
            HomeLambdaInvoker(
                1,
                this@TemplateActivity,
                this@TemplateActivity.intent.getSerializableExtra("template_selected")
            ).invoke()
            // Finishing removes this preview from the back stack once the next screen has been
            // started.
            finish()
        }
    }
}
