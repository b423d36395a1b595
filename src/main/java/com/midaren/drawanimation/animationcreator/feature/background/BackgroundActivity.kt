/*
 * Presents a background picker with For You, Gallery and Color tabs, a colour picker, and a banner
 * or native ad. initView registers the result launchers, seeds the picker from the
 * CURRENT_BG_COLOR extra, shows the loading view and asks the view model for the server's
 * backgrounds. dataObservable passes that list to BackgroundScreenAction, and loadAssets then
 * merges it with the bundled backgrounds. The backgrounds list backs the grid adapter: every tab
 * switch or load replaces its contents and calls notifyDataSetChanged. The adapter is only created
 * at the end of initView, so loadAssets must not run before that.
 */
package com.midaren.drawanimation.animationcreator.feature.background

import app.lifecycle.PermissionResultHandler
import app.ads.AdsHelper
import app.ads.RewardHelper
import com.midaren.drawanimation.animationcreator.databinding.ActivityBackgroundBinding
import app.editor.options.SettingsDialogFragment
import app.adapters.BackgroundScreenAction
import app.adapters.BackgroundDialogCallback
import app.adapters.MultiViewAdapter
import androidx.viewbinding.ViewBinding
import app.callbacks.CallbackAdapter
import app.wrapper.ColorFieldListener
import com.midaren.drawanimation.animationcreator.model.BackgroundModel
import com.slaviboy.colorpicker.data.ColorHolder
import com.slaviboy.colorpicker.main.ColorConverter
import com.slaviboy.colorpicker.main.Updater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2

class BackgroundActivity : BaseActivity<ActivityBackgroundBinding>() {


    lateinit var adapter: MultiViewAdapter

    /**
     * Holds the colour the picker starts from; it is never 0 after initView.
     */
    var currentBgColor = 0
    /**
     * galleryPosition and forYouPosition record the last position scrollToItem moved to on each
     * tab.
     */
    var galleryPosition = 0
    var forYouPosition = 0
    /**
     * This is the same list the adapter reads, because it is passed to MultiViewAdapter in
     * initView; its contents are replaced in place and the list is never reassigned.
     */
    val backgrounds = ArrayList<Any?>()
    val tabItems = ArrayList<Any>()
    val colorItems = ArrayList<Any>()
    val galleryItems = ArrayList<Any>()
    val forYouItems = ArrayList<Any>()
    // The server's list; loadAssets puts it and the asset backgrounds on the For You tab.
    val loadedBackgrounds = ArrayList<BackgroundModel>()
    lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private val viewModel by lazy { BackgroundViewModel() }
    /**
     * isGallery chooses which position field is updated. Offset 0 puts the item at the top of the
     * grid.
     */
    fun scrollToItem(position: Int, isGallery: Boolean) {
        // The safe cast gives null if the grid has another layout manager; in that case only the
        // position is recorded and no scroll happens.
        val layoutManager = binding.rcvBackgroundAnim.layoutManager as? GridLayoutManager
        if (isGallery) {
            galleryPosition = position
        } else {
            forYouPosition = position
        }
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    companion object {
        var onBackgroundPicked: BackgroundDialogCallback? = null

    }

    /**
     * When true, loadAssets updates tabItems but leaves the list currently on screen untouched.
     */
    var isGalleryTab: Boolean = false
    var settingsDialog: SettingsDialogFragment? = null
    private var activityLauncher: ActivityResultLauncher<*>? = null

    override fun getSetViewBinding(): ViewBinding {
        return ActivityBackgroundBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // A result whose intent carries a Uri is passed to the same CallbackAdapter code 8 that
        // pickImageLauncher uses.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled result or a missing intent is ignored.
            if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
            val bg = data.data
            if (bg != null) {
                // A picked image goes through the same handler as the gallery pick.
                CallbackAdapter(this, 8).onActivityResult(bg)
            }
        }
        // Shows a banner when the "banner_all" condition holds; otherwise a native ad fills the
        // same frame.
        if (Admob.getInstance().checkCondition(this, "banner_all")) {
            AdsHelper.createBannerManager(
                this@BackgroundActivity,
                this@BackgroundActivity, binding.frBanner
            )
        } else {
            AdsHelper.createNativeManager(
                this@BackgroundActivity,
                this@BackgroundActivity, binding.frBanner,
                "native_congrat", "native_all", "native_congrat", "native_all",
                R.layout.layout_template_native, R.layout.layout_native_item, R.layout.layout_template_native
            )
        }

        bannerManager?.reloadAdNow()

        onBackPressedDispatcher.addCallback(this, onBackPressed = BackgroundScreenAction(this, 0))
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultHandler(this, 1)
        )
        RewardHelper.permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this, 2))
        // Opaque black is the fallback when the extra is missing. An explicit 0 is also replaced,
        // so 0 becomes 0xFF000000 and the converter receives r=0, g=0, b=0, a=255.
        currentBgColor = getIntent().getIntExtra("CURRENT_BG_COLOR", Color.parseColor("#FF000000"))

        if (currentBgColor == 0)
            currentBgColor = Color.parseColor("#FF000000")
        // The colour is split into channels; for example, 0xFF336699 gives red 51, green 102, blue
        // 153 and alpha 255.
        val model = ColorConverter(Color.red(currentBgColor),Color.green(currentBgColor), Color.blue(currentBgColor),  Color.alpha(currentBgColor))
        val colorUpdater = Updater(
            model, ColorHolder(), ArrayList(), HashMap()
        )
        binding.colorpickerView.attach(colorUpdater)
        colorUpdater.onUpdateListener = ColorFieldListener(this)
        // The loading view stays visible until loadAssets hides it. The For You panel starts
        // visible, while the colour picker is INVISIBLE, which keeps its layout space.
        binding.loading.visibility = View.VISIBLE
        viewModel.getAllBackground()
        binding.flBackgroundAnim.visibility = View.VISIBLE
        binding.llColorPicker.visibility = View.INVISIBLE
        g_2.x(binding.ivAction, BackgroundScreenAction(this, 1))
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { CallbackAdapter(this, 8).onActivityResult(it) }
        this.adapter = MultiViewAdapter(backgrounds, BackgroundDialogCallback(this, 0), this)
        // A span count of 1 makes a single-column grid; scrollToItem relies on this being a
        // GridLayoutManager.
        binding.rcvBackgroundAnim.layoutManager = GridLayoutManager(this, 1)
        binding.rcvBackgroundAnim.adapter = adapter
    }

    override fun dataObservable() {
        viewModel.allBackground.observe(this) { BackgroundScreenAction(this, 2).invoke(it) }
    }

    override fun viewListener() {
        g_2.x(binding.ivBack, BackgroundScreenAction(this, 4))
        g_2.x(binding.tvForYou, BackgroundScreenAction(this, 5))
        g_2.x(binding.tvGallery, BackgroundScreenAction(this, 6))
        g_2.x(binding.tvColor, BackgroundScreenAction(this, 7))
        g_2.x(binding.btnApply, BackgroundScreenAction(this, 8))
    }

    /**
     * Runs on the IO dispatcher: copies the bundled backgrounds (assets/background/) to the cache,
     * so they have a file path like the other picks, then shows them after the server's list on
     * the For You tab.
     */
    suspend fun loadAssets() {
        val assetItems = ArrayList<BackgroundModel>()
        val dir = File(cacheDir, "background").apply { mkdirs() }
        // A null asset listing is treated as empty. A file already in the cache with the same name
        // is reused without copying, and use closes both streams even if the copy fails.
        for (name in assets.list("background") ?: emptyArray()) {
            val file = File(dir, name)
            if (!file.exists()) {
                assets.open("background/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            // Ids continue after the server list: with 3 server items, the assets get ids 3, 4, 5
            // and so on.
            assetItems.add(BackgroundModel(loadedBackgrounds.size + assetItems.size, file.absolutePath))
        }
        // The lists and the adapter are changed only on the main thread.
        withContext(Dispatchers.Main) {
            tabItems.clear()
            tabItems.addAll(loadedBackgrounds)
            tabItems.addAll(assetItems)
            if (!isGalleryTab) {
                backgrounds.clear()
                backgrounds.addAll(tabItems)
                adapter.notifyDataSetChanged()
            }
            binding.loading.visibility = View.GONE
        }
    }

}
