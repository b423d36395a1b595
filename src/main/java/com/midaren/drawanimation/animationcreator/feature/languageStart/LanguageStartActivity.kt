/*
 * Shows the startup language picker. It loads a settings banner, logs open events, builds a fixed
 * list of seven languages with the current choice moved to the top, and hands that list to a
 * MultiViewAdapter along with a native ad manager. The current choice comes from LanguagePrefs, or
 * from the device locale when nothing is saved. It falls back to "en" when that code is not in the
 * list. On every resume, including the first, a TaskDispatcher is posted to the main looper with a
 * one-second delay.
 */
package com.midaren.drawanimation.animationcreator.feature.languageStart

import app.adapters.MultiViewAdapter
import app.ads.AdsHelper
import app.ads.RewardHelper
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.util.BannerCallbacks
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.facebook.appevents.g_2
import com.midaren.drawanimation.animationcreator.databinding.ActivityLanguageStartBinding
import app.util.LanguageHolder
import com.midaren.drawanimation.animationcreator.model.LanguageItem
import com.welvora.library.ads.callback.BannerLoadListener
import app.callbacks.MessageCallback
import app.prefs.LanguagePrefs
import app.tasks.TaskDispatcher
import java.util.Locale

class LanguageStartActivity : BaseActivity<ActivityLanguageStartBinding>() {
    var hasChosenLanguage: Boolean = false
    var launchCount: Long = 0
    /**
     * True from onPause until the next onResume, and set only after the super calls have run.
     */
    var isPaused: Boolean = false
    val tag: String = LanguageStartActivity::class.java.simpleName

    override fun getSetViewBinding(): ViewBinding {
        return ActivityLanguageStartBinding.inflate(layoutInflater)
    }

    override fun dataObservable() {

    }

    override fun initView() {
        Admob.getInstance()
            .loadBannerAds(
                this,
                AdmobApi.getInstance().getListIDByName("banner_setting"),
                binding.frBanner,
                BannerLoadListener(),
                BannerCallbacks(27),
                "banner_setting"
            )
        RewardHelper.logEvent(this, "language_fo_open")
        // Read from remote config on every open. The numbered event below fires only for values up
        // to 10: a count of 3 logs "language_fo_open_3", while a count of 11 logs only the generic
        // event.
        launchCount = RemoteConfigHelper.getInstance().get_config_long(this, "countOpenSplash")

        if (launchCount <= 10) {
            RewardHelper.logEvent(this, "language_fo_open_" + launchCount)
        }
        languages = ArrayList()
        // A saved value that is null or empty counts as unset, so the device language, such as
        // "fr", is used instead.
        selectedLanguage =
            if (LanguagePrefs.getLanguage(this) != null && !(LanguagePrefs.getLanguage(this)).isEmpty()
            ) LanguagePrefs.getLanguage(
                this
            ) else Locale.getDefault().language
        languages.add(LanguageItem("English", "en"))
        languages.add(LanguageItem("Hindi", "hi"))
        languages.add(LanguageItem("Spanish", "es"))
        languages.add(LanguageItem("French", "fr"))
        languages.add(LanguageItem("German", "de"))
        languages.add(LanguageItem("Indonesian", "in"))
        languages.add(LanguageItem("Portuguese", "pt"))
        // Move the selected language to the top of the list
        var isContainSelected = false
        // Moving an item keeps the list at seven entries. Inserting at 0 shifts the original one
        // slot right, so it is removed at i + 1. With "fr" at index 3, the list becomes fr, en,
        // hi, es, de, in, pt.
        for (i in languages.indices) {
            if (languages[i].code == selectedLanguage) {
                isContainSelected = true
                languages.add(0, languages[i])
                languages.removeAt(i + 1)
            }
        }
        // A code that is not in the list, such as a device language of "ja", leaves the order
        // unchanged and selects English.
        if (!isContainSelected) selectedLanguage = "en"
        val nativeAdCallbacks = AdsHelper.createNativeManager(
            this,
            this,
            binding.frContainer,
            "native_language",
            "native_language",
            "native_language2",
            "native_language2",
            R.layout.custom_native_admod_max_language,
            R.layout.custom_native_admob_max_language_large,
            R.layout.custom_native_admod_max_language
        )


        val layoutManager = LinearLayoutManager(this)
        val languageSelection = LanguageHolder(2, this, nativeAdCallbacks)
        val adapter: MultiViewAdapter = MultiViewAdapter(3)
        adapter.items = languages as ArrayList<Any?>
        adapter.primaryHost = languageSelection
        adapter.secondaryHost = this
        adapter.selectLanguage(selectedLanguage)

        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        adapter.selectLanguage(selectedLanguage)
        g_2.x(binding.ivDone, MessageCallback(this, 6))
    }

    var selectedLanguage: String = "en"
    var languages: ArrayList<LanguageItem> = ArrayList()

    override fun viewListener() {

    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the same task before
        // the default back handling runs.
        finishAffinity()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.d(tag, "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume: ")
        isPaused = false
        // The 1000 ms delay runs on the main thread, and a new task is posted each time the screen
        // comes back to the foreground.
        Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(this, 10), 1000)
    }

    companion object {
        var isShown: Boolean = false
    }
}
