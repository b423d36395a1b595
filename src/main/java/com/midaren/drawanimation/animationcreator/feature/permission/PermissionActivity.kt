/*
 * Asks for media or storage read access before the main screen opens. initView stores this
 * activity and a multiple-permission launcher in RewardHelper. That launcher's callback logs each
 * answer and then passes the whole result map to PermissionResultHandler. The Go action and the
 * switch both lead to the launcher when access is missing. onResume syncs the switch with
 * RewardHelper.hasStoragePermissions. Whenever access turns out to be held, on Go or 500 ms after
 * the switch is turned on, MainActivity starts and this screen finishes. onDestroy clears the
 * stored activity reference.
 */
package com.midaren.drawanimation.animationcreator.feature.permission

import app.ads.AdsHelper
import app.ads.RewardHelper
import app.lifecycle.PermissionResultHandler
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.ActivityPermissionBinding
import androidx.viewbinding.ViewBinding

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    companion object {
        const val defaultValue = 0
    }

    private val handler = Handler(Looper.getMainLooper())
    override fun getSetViewBinding(): ViewBinding {
            return ActivityPermissionBinding.inflate(LayoutInflater.from(this))
        }


    override fun initView() {
        RewardHelper.logEvent(this, "permission_view")
        // RewardHelper keeps this reference until onDestroy sets it back to null.
        RewardHelper.permissionActivity = this
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted == true) {
                RewardHelper.logEvent(this, "permission_accepted")
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        // The Activity Result API only accepts registration before the activity is started, so
        // this launcher must stay in initView and not move into onResume or a click handler. It is
        // stored on RewardHelper so that other code holding RewardHelper can launch the same
        // request.
        RewardHelper.permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // One entry per requested permission. READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE log
            // the same pair of event names. A key that matches none of the three branches is only
            // seen by PermissionResultHandler.
            for ((key, isGranted) in it) {
                when (key) {
                    Manifest.permission.READ_MEDIA_IMAGES -> {
                        if (isGranted == true) {
                            RewardHelper.logEvent(this, "read_storage_permission_allowed_from_popup")
                        } else {
                            RewardHelper.logEvent(this, "read_storage_permission_denied_from_popup")
                        }
                    }

                    Manifest.permission.READ_MEDIA_AUDIO -> {
                        if (isGranted == true) {
                            RewardHelper.logEvent(this, "audio_permission_allowed_from_popup")
                        } else {
                            RewardHelper.logEvent(this, "audio_permission_denied_from_popup")
                        }
                    }

                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        if (isGranted == true) {
                            RewardHelper.logEvent(this, "read_storage_permission_allowed_from_popup")
                        } else {
                            RewardHelper.logEvent(this, "read_storage_permission_denied_from_popup")
                        }
                    }
                }
            }
            PermissionResultHandler<Map<String, Boolean>>(this, 2).onActivityResult(it)
        }
        // Back ends only this screen, unlike the offline screen, which ends the whole task.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }


        // The native ad fills frContainer, and the same name is used for all four ad slots.
        AdsHelper.createNativeManager(
            this,
            this,
            binding.frContainer,
            "native_per",
            "native_per",
            "native_per", "native_per",
            R.layout.layout_native_card_unified,
            R.layout.shimmer_unified_container,
            R.layout.layout_native_card_unified
        )
    }

    /**
     * Runs again on return from the system dialog or the settings page. When access is held, the
     * switch shows on and can no longer be toggled. If the switch listener is already attached and
     * the switch flips to on here, that listener runs and schedules the move to MainActivity.
     */
    override fun onResume() {
        super.onResume()
        binding.switchPermission.isChecked = RewardHelper.hasStoragePermissions(this)
        binding.switchPermission.isClickable = !RewardHelper.hasStoragePermissions(this)
    }

    override fun viewListener() {
        g_2.x(binding.tvGo) {
            // When access is already held, Go skips the request and goes straight to MainActivity.
            // Otherwise both a denied event and a request event are logged before the launcher is
            // used.
            if (RewardHelper.hasStoragePermissions(this)) {
                RewardHelper.logEvent(this, "permission_accepted")
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                RewardHelper.logEvent(this, "permission_denied")
                RewardHelper.logEvent(this, "read_storage_permission_request")

                // Below 23 nothing is requested. From TIRAMISU up, audio and image
                // permissions are asked for together. Between 23 and that level, only
                // the permissions hasStoragePermissions checked are asked for. A null launcher
                // makes the call a no-op.
                val version = android.os.Build.VERSION.SDK_INT
                if (version >= android.os.Build.VERSION_CODES.M) {
                    if (version >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        RewardHelper.permissionLauncher?.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        )
                    } else {
                        RewardHelper.permissionLauncher?.launch(
                            arrayOf(
                                *RewardHelper.permissions,
                            )
                        )
                    }
                }
            }
        }

        binding.switchPermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                RewardHelper.logEvent(this, "permission_accepted")
                // Without the grant yet, the switch asks for it the way Go does.
                if (!RewardHelper.hasStoragePermissions(this)) binding.tvGo.performClick()
                // Checking the switch does not grant anything itself. After 500 ms the grant is
                // checked again, and MainActivity opens only if storage access is actually held.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (RewardHelper.hasStoragePermissions(this)) {
                            RewardHelper.logEvent(this, "permission_accepted")
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    }, 500L
                )
            } else {
                // Turning the switch off only logs; it revokes nothing.
                RewardHelper.logEvent(this, "permission_denied")
            }
        }

    }

    override fun dataObservable() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that RewardHelper does not keep pointing at a destroyed activity.
        RewardHelper.permissionActivity = null
    }

    /**
     * Opens the system details page for this app, using a package: URI built from this app's own
     * package name.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)

    }

    /**
     * Switches the toggle on and locks it without asking the system. If the switch listener is
     * attached, this can also start the delayed move to MainActivity, since that path checks the
     * grant again before opening it.
     */
    fun markPermissionAllowed() {
        binding.switchPermission.isChecked = true
        binding.switchPermission.isClickable = false

        RewardHelper.logEvent(this, "permission_allow")

    }


}
