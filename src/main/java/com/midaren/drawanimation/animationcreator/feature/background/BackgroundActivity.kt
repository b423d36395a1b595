package com.midaren.drawanimation.animationcreator.feature.background

import C8.ColorPickerModel
import G7.AdapterProvider
import J1.PermissionResultHandler
import K1.AdsHelper
import K1.RewardHelper
import L1.BackgroundBinding
import O1.SettingsDialogFragment
import P1.BackgroundActions
import P1.BackgroundDialogCallback
import P1.BackgroundViewModel
import P1.MultiViewAdapter
import X0.ViewBinding
import X6.ColorSwatch
import Y6.ColorModel2
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.T_2
import androidx.recyclerview.widget.GridLayoutManager
import app.wrapper.TypedWrapper
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2

class BackgroundActivity : BaseActivity<BackgroundBinding>() {


    lateinit var adapter: MultiViewAdapter

    private var currentBgColor = 0
    var selectedPosition = 0
    var scrollPosition = 0
    val backgrounds = ArrayList<Any>()
    val tabItems = ArrayList<Any>()
    val colorItems = ArrayList<Any>()
    val galleryItems = ArrayList<Any>()
    val forYouItems = ArrayList<Any>()
    private val backgroundPicker by lazy(AdapterProvider(this, 3))
    private val viewModel by lazy { BackgroundViewModel() }
    /**
     * isTab chooses which position field is updated. Offset 0 puts the item at the top of the
     * grid.
     */
    fun scrollToItem(position: Int, isTab: Boolean) {
        val layoutManager = binding.rvBackground.layoutManager as? GridLayoutManager
        if (isTab) {
            selectedPosition = position
        } else {
            scrollPosition = position
        }
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    companion object {
        var sharedPrefs: BackgroundDialogCallback? = null

    }

    private var isLoaded: Boolean = false
    private var helper: SettingsDialogFragment? = null
    private var activityLauncher: ActivityResultLauncher<*>? = null

    override fun getSetViewBinding(): ViewBinding {
        return BackgroundBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // initView runs inside onCreate, so registering here is still before STARTED.
        activityLauncher = registerForActivityResult(T_2(2)) { result ->
            val data = result.data
            // -1 is Activity.RESULT_OK. A cancelled result or a missing intent is ignored.
            if (result.resultCode != -1 || data == null) return@registerForActivityResult
            val bg = data.data
            if (bg != null) {
                // A picked image goes through the same handler as tapping Apply.
                binding.btnApply.performClick()
            }
        }
        // The banner is used when "banner_all" passes. Otherwise the native ad fills the same
        // frAds container.
        if (Admob.getInstance().checkCondition(this, "banner_all")) {
            AdsHelper.createBannerManager(
                this@BackgroundActivity,
                this@BackgroundActivity, binding.frAds
            )
        } else {
            AdsHelper.createNativeManager(
                this@BackgroundActivity,
                this@BackgroundActivity, binding.frAds,
                "native_congrat", "native_all", "native_congrat", "native_all",
                R.layout.layout_template_native, R.layout.layout_native_item, R.layout.layout_template_native
            )
        }

        // This is a no-op when bannerManager is null.
        bannerManager?.reloadAdNow()

        onBackPressedDispatcher.addCallback(onBackPressed = BackgroundActions(this, 0))
        registerForActivityResult(
            T_2(4),
            PermissionResultHandler(this, 1)
        )
        // The launcher is kept in a static field, so it refers to the most recently created
        // BackgroundActivity.
        RewardHelper.adManager = registerForActivityResult(T_2(3),
            PermissionResultHandler(this, 2))
        // A missing extra and an explicit 0 (transparent) both become opaque black.
        currentBgColor = getIntent().getIntExtra("CURRENT_BG_COLOR", Color.parseColor("#FF000000"))

        if (currentBgColor == 0)
            currentBgColor = Color.parseColor("#FF000000")
        // The arguments are red, green and blue, with alpha last.
        val model = ColorModel2(Color.red(currentBgColor),Color.green(currentBgColor), Color.blue(currentBgColor),  Color.alpha(currentBgColor))
        val colorExtras = ColorPickerModel(
            model, ColorSwatch(), ArrayList(), HashMap()
        )
        binding.colorPicker.setPickerModel(colorExtras)
        colorExtras.colorListener = TypedWrapper(this, 10)
        // The list stays hidden while loading. INVISIBLE keeps its layout space, unlike GONE.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getBackground()
        binding.frContainer.visibility = View.VISIBLE
        binding.llContainer.visibility = View.INVISIBLE
        g_2.x(binding.ivAction, BackgroundActions(this, 1))
        this.adapter = MultiViewAdapter(backgrounds, BackgroundDialogCallback(this, 0), this)
        // Span count 1 makes the grid a single column.
        binding.rvBackground.layoutManager = GridLayoutManager(this, 1)
        binding.rvBackground.adapter = adapter
    }

    override fun dataObservable() {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.backgroundLiveData.observe(this, BackgroundActions(this, 2))
    }

    override fun viewListener() {
        g_2.x(binding.ivBack, BackgroundActions(this, 4))
        g_2.x(binding.tvForYou, BackgroundActions(this, 5))
        g_2.x(binding.tvGallery, BackgroundActions(this, 6))
        g_2.x(binding.tvColor, BackgroundActions(this, 7))
        g_2.x(binding.btnApply, BackgroundActions(this, 8))
    }

}
