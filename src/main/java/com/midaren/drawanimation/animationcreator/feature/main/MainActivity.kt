/*
 * Hosts the home and my projects tabs in one fragment container. Tab clicks swap the fragment and
 * the bottom bar styling, while the toolbar and add button open settings or the animation creator.
 * initView clears the saved reward ids, shows the home tab and registers the permission result
 * handlers; viewListener creates the collapse banner and wires the clicks. The collapse banner is
 * reloaded only when a tab switch actually replaces the fragment, whereas bannerManager is
 * reloaded on resume, on restart and on several clicks.
 */
package com.midaren.drawanimation.animationcreator.feature.main

import app.ads.AdsHelper
import app.ads.RewardHelper
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerManager
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.home.HomeFragment
import com.midaren.drawanimation.animationcreator.feature.setting.SettingActivity
import com.facebook.appevents.g_2
import androidx.core.content.ContextCompat
import com.midaren.drawanimation.animationcreator.databinding.ActivityMainBinding
import app.lifecycle.PermissionResultHandler
import app.gallery.MyProjectFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun getSetViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun dataObservable() {

    }

    /**
     * Only llHome and llMyPj change anything, and any other view or null leaves icons, colours and
     * toolbar text as they are. Each branch sets both tabs, so one is orange and the other grey.
     */
    private fun changeBottomNavStatus(v: View?) {
        if (v == binding.llHome) {
            binding.icHome.setImageResource(R.drawable.fill_home)
            binding.icMyPj.setImageResource(R.drawable.ic_folder_org)
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.org_f3))
            binding.tvMyPj.setTextColor(ContextCompat.getColor(this, R.color.grey_cc))
            binding.includeLayoutToolbar.tvTitle.setText(R.string.home)
            binding.includeLayoutToolbar.tvSubtitle.setText(R.string.my_projects)
        } else if (v == binding.llMyPj) {
            binding.icHome.setImageResource(R.drawable.ic_home_org)
            binding.icMyPj.setImageResource(R.drawable.ic_folder_fill)
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.grey_cc))
            binding.tvMyPj.setTextColor(ContextCompat.getColor(this, R.color.org_f3))
            binding.includeLayoutToolbar.tvTitle.setText(R.string.drawing_app)
            binding.includeLayoutToolbar.tvSubtitle.setText(R.string.my_projects_subtitle)
        }
    }

    /**
     * Manages the "collapse_home" banner in frBanner. It is assigned by loadCollapseBanner and
     * used to force a reload after a tab change.
     */
    private var collapseBannerManager: CollapseBannerManager? = null

    private fun loadCollapseBanner() {
        binding.frBanner.visibility = View.VISIBLE

        collapseBannerManager =
            AdsHelper.createCollapseBannerManager(
                this,
                this,
                binding.frBanner,
                "collapse_home"
            )
    }


    private fun switchFragment(containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // require throws IllegalArgumentException for an id of 0 before anything is added to
            // the transaction, so nothing is committed in that case.
            require(containerViewId != 0) { "Must use non-zero containerViewId" }
            replace(
                containerViewId,
                fragment
            )
            // commit schedules the replace asynchronously, so findFragmentById can still return
            // the old fragment until the transaction runs.
            commit()
        }
    }

    private fun switchHomeFragment() {
        // Tapping home while home is already shown returns here. The fragment is not recreated and
        // the collapse banner is not reloaded.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is HomeFragment) {
            return
        }
        switchFragment(R.id.fragmentContainerView, HomeFragment())
        collapseBannerManager?.reloadAdNow()
    }

    private fun switchMyPjFragment() {
        // This is the same guard as for home: a repeat tap keeps the existing MyProjectFragment
        // and its state.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is MyProjectFragment) {
            return
        }
        switchFragment(R.id.fragmentContainerView, MyProjectFragment())
        collapseBannerManager?.reloadAdNow()
    }

    override fun initView() {
        // Clears "saved_ids" from the "list_item_reward" file each time the activity is created.
        // apply writes the change in the background.
        val sharedPreferences = getSharedPreferences("list_item_reward", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("saved_ids")
        editor.apply()
        switchHomeFragment()
        changeBottomNavStatus(binding.llHome)

        // registerForActivityResult must run before the activity reaches STARTED, so both handlers
        // are registered during setup rather than on demand.
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 1))
        // The launcher is stored in RewardHelper.permissionLauncher so it can be launched from outside this
        // activity.
        RewardHelper.permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 2))
        // Back press closes the app
        onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
        }
        bannerManager?.reloadAdNow()
        Log.d("qqqqqqqqqqqq", "sharedPreferences: ${RewardHelper.getSavedRewardIds(this)}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the "list_item_reward" key from the file of the same name. This key is separate
        // from the "saved_ids" key cleared in initView.
        val sharedPreferences = getSharedPreferences("list_item_reward", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("list_item_reward")
        editor.apply()
        Log.d("qqqqqqqqqqqq", "sharedPreferences: ${sharedPreferences}")
    }

    override fun onRestart() {
        super.onRestart()

        // onRestart is always followed by onResume, so coming back from another activity reaches
        // this reload twice.
        bannerManager?.reloadAdNow()
    }

    override fun onResume() {
        super.onResume()

        bannerManager?.reloadAdNow()
    }

    override fun viewListener() {
        // The collapse banner manager is created here. Until then collapseBannerManager is null, and
        // tab switches skip its reload.
        loadCollapseBanner()
        g_2.x(binding.llHome) {
            changeBottomNavStatus(binding.llHome)
            switchHomeFragment()
            // Unlike the my projects tab, the home tab also reloads bannerManager, on every click,
            // even when switchHomeFragment returned early.
            bannerManager?.reloadAdNow()
        }
        g_2.x(binding.llMyPj) {
            changeBottomNavStatus(binding.llMyPj)
            switchMyPjFragment()
        }
        g_2.x(binding.includeLayoutToolbar.ivSetting) {
            val intent = Intent(
                this, SettingActivity
                ::class.java
            )
            // A negative request code means no result is delivered back here, so this acts like a
            // plain startActivity with no options.
            startActivityForResult(intent, -1, null)
            bannerManager?.reloadAdNow()
        }

        binding.ivAdd.setOnClickListener {
            RewardHelper.logEvent(this, "home_create_click")
            val intent = Intent(
                this,
                CreateAnimActivity
                ::class.java
            )
            startActivityForResult(intent, -1, null)

            bannerManager?.reloadAdNow()
        }
    }


}
