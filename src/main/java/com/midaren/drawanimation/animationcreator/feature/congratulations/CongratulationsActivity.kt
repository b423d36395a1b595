/*
 * Shows a finished animation, offers back-to-home, share and download actions, and places reward
 * and native ads around it. initView preloads reward ads, registers permission launchers, chooses
 * GIF or video playback from the file path in the intent, takes over the back button and hides the
 * reward icons whose flags in AdsHelper.passRewardFlags are already set. onResume repeats the
 * playback step. The three buttons hand their clicks to CongratulationsClickHandler, passing this
 * activity.
 */
package com.midaren.drawanimation.animationcreator.feature.congratulations

import app.ads.AdsHelper
import app.ads.RewardHelper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.congratulations.CongratulationsClickHandler
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.reward_ads.RewardManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.ActivityCongratulationsBinding
import app.gallery.MediaCompletionListener
import app.lifecycle.PermissionResultHandler
import java.io.File

@Suppress("DEPRECATION")
class CongratulationsActivity : BaseActivity<ActivityCongratulationsBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read again from the intent in both initView and onResume, so the intent extra is the only
     * source of the path.
     */
    var animationFilePath: String? = null
    var animationFile: File? = null
    override fun getSetViewBinding(): ViewBinding {
        return ActivityCongratulationsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The template reward is preloaded only when the reward_custom condition holds and an ID
        // list named reward_template exists; AdsHelper's own reward load below runs in every case.
        if (Admob.getInstance().checkCondition(this, "reward_custom")
            && AdmobApi.getInstance().getListIDByName("reward_template") != null
        ) {
            RewardManager.loadRewardAds(
                this,
                "reward_template", "rewarded_share"
            )
        }

        AdsHelper.loadRewardAds(this)

        RewardHelper.logEvent(this, "success_view")


        // Register the activity result handlers; the second launcher is kept in RewardHelper.
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultHandler(this, 1)
        )
        RewardHelper.permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this, 2)
        )

        // The intent must carry ANIMATION_FILE_PATH_CREATED: a missing extra makes the !! on the
        // next line throw before any view is set up.
        animationFilePath = intent.getStringExtra("ANIMATION_FILE_PATH_CREATED")
        animationFile = File(animationFilePath!!)
        if (animationFile!!.exists()) {
            val filePath = animationFile!!.absolutePath
            // The suffix test is case-sensitive, so "clip.gif" plays in the image view while
            // "clip.GIF" takes the video branch.
            if (filePath.endsWith("gif")) {
                g_2.p(binding.ivAnimationGif)
                g_2.o(binding.vvAnimation)

                Glide.with(this).asGif().load(animationFilePath)
                    .into(binding.ivAnimationGif)
            } else {
                g_2.o(binding.ivAnimationGif)
                g_2.p(binding.vvAnimation)
                // The raw file path is parsed as a URI without a scheme, and the video view opens
                // it from that path.
                binding.vvAnimation.setVideoURI(Uri.parse(animationFilePath))

                binding.vvAnimation.setOnCompletionListener(
                    MediaCompletionListener()
                )
                binding.vvAnimation.start()
            }
        }

        // This enabled callback intercepts every back press, so the activity no longer finishes by
        // default; the click handler decides what happens.
        onBackPressedDispatcher.addCallback {
            CongratulationsClickHandler.clickBackToHome(this@CongratulationsActivity)
        }

        AdsHelper.createNativeManager(
            this,
            this,
            binding.frContainer,
            "native_congrat",
            "native_congrat",
            "native_congrat",
            "native_congrat",
            R.layout.custom_native_big_ok,
            R.layout.custom_native_banner_ok,
            R.layout.custom_native_big_ok
        )

        // Each reward icon is hidden on its own once its flag is passed, for example share passed
        // and download not leaves only the download icon showing.
        if (AdsHelper.allRewardsPassed(
                listOf("isPassRewardShare")
            )
        ) {
            RewardHelper.hideView(binding.ivRewardShare)
        }

        if (AdsHelper.allRewardsPassed(
                listOf("isPassRewardDownload")
            )
        ) {
            RewardHelper.hideView(binding.ivRewardDownload)
        }

        val rewardKeys = listOf(
            "isPassRewardShare",
            "isPassRewardDownload"
        )
        // The screen-level flag is set only when both keys are passed; one passed key leaves it
        // unset.
        if (AdsHelper.allRewardsPassed(rewardKeys)) {
            AdsHelper.passRewardFlags["isPassAllRewardCongratulationActivity"] = true
        }

        // Any one of three cases is enough to unlock both actions: the screen-level flag is
        // already true, reward_custom fails, or rewarded_all fails. Both keys are then marked
        // passed, so a later check of either key finds it passed.
        if (AdsHelper.passRewardFlags["isPassAllRewardCongratulationActivity"] == true
            || !Admob.getInstance().checkCondition(this, "reward_custom")
            || !Admob.getInstance().checkCondition(this, "rewarded_all")
        ) {
            for (key in rewardKeys) {
                AdsHelper.passRewardFlags[key] = true
            }
            RewardHelper.hideView(binding.ivRewardShare)
            RewardHelper.hideView(binding.ivRewardDownload)
        }
    }

    override fun onResume() {
        super.onResume()

        // This repeats initView's media setup on every resume, so playback restarts each time the
        // screen comes back.
        animationFilePath = intent.getStringExtra("ANIMATION_FILE_PATH_CREATED")
        animationFile = File(animationFilePath!!)
        if (animationFile!!.exists()) {
            val filePath = animationFile!!.absolutePath
            if (filePath.endsWith("gif")) {
                g_2.p(binding.ivAnimationGif)
                g_2.o(binding.vvAnimation)

                Glide.with(this).asGif().load(animationFilePath)
                    .into(binding.ivAnimationGif)
            } else {
                g_2.o(binding.ivAnimationGif)
                g_2.p(binding.vvAnimation)
                binding.vvAnimation.setVideoURI(Uri.parse(animationFilePath))

                binding.vvAnimation.setOnCompletionListener(
                    MediaCompletionListener()
                )

                binding.vvAnimation.start()
            }
        }
    }

    override fun viewListener() {
        // All three buttons send their clicks through the same helper, each to its own handler
        // method in CongratulationsClickHandler.
        g_2.x(binding.llBackToHome) {
            CongratulationsClickHandler.clickBackToHome(this)
        }

        g_2.x(binding.ivShare) {
            CongratulationsClickHandler.clickShareNow(this)
        }

        g_2.x(binding.ivDowload) {
            CongratulationsClickHandler.clickDownloadVideo(this)
        }
    }

    override fun dataObservable() {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
