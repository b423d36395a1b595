/*
 * Collects the settings for a new animation project before the user continues: name, output
 * format, frames per second, canvas size, background and images from an optional template.
 * initView shows a banner or a native ad, registers permission launchers, reads the create type
 * and the template from the intent and starts one Glide bitmap load per template image.
 * viewListener connects the controls to CreateAnimClickListener, ActivityActions, NameTextWatcher
 * and a BackgroundDialogCallback that it stores on BackgroundActivity. The option sheet sends its
 * choice back through onOptionCreateReceived, and saveBitmapToCache writes a Bitmap to a PNG file
 * in the cache directory.
 */
package com.midaren.drawanimation.animationcreator.feature.createAnim

import app.adapters.BackgroundDialogCallback
import createanim.listeners.ImageLoadListener
import app.ads.AdsHelper
import app.ads.RewardHelper
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.utils.Constants
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.ActivityCreateAnimBinding
import app.lifecycle.PermissionResultHandler
import createanim.listeners.CreateAnimClickListener
import createanim.listeners.ActivityActions
import createanim.listeners.NameTextWatcher
import com.midaren.drawanimation.animationcreator.dialog.selectCreateDialog.IOptionSelectListener
import app.editor.options.SettingsDialogFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

@Suppress("DEPRECATION")
class CreateAnimActivity : BaseActivity<ActivityCreateAnimBinding>() , IOptionSelectListener {

    /**
     * Must be assigned before it is first read; as a lateinit property it throws on any earlier
     * access.
     */
    lateinit var settingsDialog: SettingsDialogFragment

    // Create type passed in the intent
    var isCreateTypeAnimation: Boolean = false

    val selectedImages = ArrayList<String>()
    /**
     * Starting values shown until the user picks another frame rate or canvas size.
     */
    var framesPerSecond = 10
    var aspectRatio = "1:1"

    var imageCount = 0
    var animationType = ""
    var outputPath = ""
    var selectedBgPath = ""
    var musicPath = ""


    var isProcessing = false
    var isEdited = false

    // Typed name, option-sheet state and the picked background (type, colour).
    var projectName = ""
    var isFpsOption = false
    var isDialogShowing = false
    var bgType = ""
    var selectedColor = 0

    override fun initView() {
        RewardHelper.logEvent(this, "home_view")

        // The banner_all condition selects a banner in frBanner; otherwise the same container gets
        // a native ad built from the two layout kinds.
        if (Admob.getInstance().checkCondition(this, "banner_all")) {
            AdsHelper.createBannerManager(this, this, binding.frBanner)
        } else {
            AdsHelper.createNativeManager(
                this,
                this,
                binding.frBanner,
                "native_congrat",
                "native_all",
                "native_congrat",
                "native_all",
                R.layout.custom_native_big_ok,
                R.layout.custom_native_banner_ok,
                R.layout.custom_native_big_ok,
            )
        }

        // Register the activity result handlers; the second launcher is kept in RewardHelper.
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultHandler(this, 1)
        )

        RewardHelper.permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this, 2)
        )

        // The type starts as the format label's current text; the format arrows change it later.
        animationType = binding.tvFomat.text.toString()

        // Read the create type and the template model passed by the caller
        isCreateTypeAnimation =
            intent.getBooleanExtra("animation_create_type",false)

        // From API 33 the typed overload is used. On older versions the safe cast turns an extra
        // of another type into null rather than throwing.
        val templateModelCall: AnimationModel? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("template", AnimationModel::class.java)
            } else {
                intent.getSerializableExtra("template") as? AnimationModel
            }

        // let runs even when the model is null; listImg is then null and no image is loaded.
        templateModelCall.let { templateModel1 ->
            val listImg = templateModel1?.listImg

            // Split the comma-separated image names
            val imageUrls = listImg?.split(",")

            // Iterate over each image name
            if (imageUrls != null) {
                // listImg "a.png,b.png" gives two loads, of animationThumbPath + "a.png" and
                // animationThumbPath + "b.png". The parts are not trimmed, so "a.png, b.png"
                // yields " b.png", and an empty listImg yields one empty name that loads the bare
                // base path.
                for (j in imageUrls) {
                    // Construct the full image URL
                    val fullImageUrl =
                        Constants.animationThumbPath + j

                    // Each load gets its own ImageLoadListener, created with this activity, the
                    // code 1 and the image name, so each result is tied to its name.
                    Glide.with(this)
                        .asBitmap()
                        .load(fullImageUrl)
                        .into(
                            ImageLoadListener(
                                this,
                                1,
                                j
                            )
                        )
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Copied into a local so the null check and the reload both use the same reference; with
        // no manager present, nothing is reloaded.
        val bannerManager = this.bannerManager
        if (bannerManager != null) {
            bannerManager.reloadAdNow()
        }
    }

    override fun viewListener() {
        binding.etNamePj.addTextChangedListener(NameTextWatcher(this, 0))

        // Stored in a static slot on BackgroundActivity, which replaces any callback set before
        // and keeps a reference to this activity.
        BackgroundActivity.onBackgroundPicked = BackgroundDialogCallback(this, 1)

        g_2.x(binding.ivBack, ActivityActions(this, 2))

        // One listener class serves all five controls; the integer (0 to 4) tells it which control
        // was clicked.
        binding.ivFomatLeft.setOnClickListener(
            CreateAnimClickListener(
                this,
                0
            )
        )
        binding.ivFomatRight.setOnClickListener(
            CreateAnimClickListener(
                this,
                1
            )
        )
        binding.llFramesPerSecond.setOnClickListener(
            CreateAnimClickListener(
                this,
                2
            )
        )


        binding.llCanvasSize.setOnClickListener(
            CreateAnimClickListener(
                this,
                3
            )
        )

        g_2.x(binding.bgContainer, ActivityActions(this, 3))

        binding.llContinue.setOnClickListener(
            CreateAnimClickListener(
                this,
                4
            )
        )
    }

    override fun dataObservable() {

    }

    // Helper function to save a Bitmap to a temporary file and return its absolute path
    fun saveBitmapToCache(bitmap: Bitmap, filename: String): String {
        // The name joins the given prefix and the current time in milliseconds, for example
        // "frame" becomes "frame<millis>.png". Each call therefore gets its own file name.
        val imageFile =
            File(
                cacheDir,
                "$filename${System.currentTimeMillis()}.png"
            ) // Save as PNG
        // Because of the time suffix this branch is taken only if a file with that exact name
        // already exists, and it returns that file without writing.
        if (imageFile.exists()) {
            return imageFile.absolutePath
        }
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(imageFile)
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                outputStream
            ) // High quality
        } catch (e: Exception) {
            // Errors from opening or compressing are only printed, and the path is still returned
            // below.
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return imageFile.absolutePath
    }

    override fun getSetViewBinding(): ViewBinding {
        return ActivityCreateAnimBinding.inflate(LayoutInflater.from(this))
    }

    // The picked option becomes the label of the row the sheet was opened from.
    override fun onOptionCreateReceived(option: String) {
        // The same callback serves both sheets, and isFpsOption picks the target label: with it
        // set, an option "24" shows as "24 fps"; otherwise the option text becomes the canvas-size
        // label as it is.
        if (isFpsOption) binding.tvFramesPerSecond.text = "$option fps" else binding.tvCanvasSize.text = option
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
