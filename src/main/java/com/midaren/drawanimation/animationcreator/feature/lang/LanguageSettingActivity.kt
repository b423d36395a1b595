/*
 * Shows a language picker. The initial code comes from the saved preference, or from the device
 * locale when nothing is saved. It lists seven fixed languages in a RecyclerView through
 * MultiViewAdapter and marks the matching item, falling back to English. Depending on the
 * "banner_all" condition, frBanner holds either a banner or a native ad. The back and done buttons
 * both use LanguageClickListener, told apart by an index.
 */
package com.midaren.drawanimation.animationcreator.feature.lang

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ads.AdsHelper
import app.adapters.MultiViewAdapter
import app.language.LanguageClickListener
import app.util.BannerCallbacks
import app.prefs.LanguagePrefs
import com.midaren.drawanimation.animationcreator.databinding.ActivityLanguageBinding
import com.midaren.drawanimation.animationcreator.model.LanguageItem
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import java.util.Locale

class LanguageSettingActivity : BaseActivity<ActivityLanguageBinding>() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Replaced with a fresh list in initView, which is also the list the adapter shows.
     */
    var languages = ArrayList<LanguageItem>()

    /**
     * Language code used to mark the selected row.
     */
    var selectedLanguage: String? = null

    override fun getSetViewBinding(): ViewBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        languages = ArrayList()

        // A null or empty saved value falls back to Locale.getDefault().language. For example, a
        // German device with nothing saved gives "de".
        selectedLanguage = if (LanguagePrefs.getLanguage(this@LanguageSettingActivity) != null) {
            val saveLanguage = LanguagePrefs.getLanguage(this@LanguageSettingActivity)
            if (saveLanguage.isEmpty()) {
                Locale.getDefault().language
            } else {
                LanguagePrefs.getLanguage(this@LanguageSettingActivity)
            }
        } else {
            Locale.getDefault().language
        }

        languages.add(LanguageItem("English", "en"))
        languages.add(LanguageItem("Hindi", "hi"))
        languages.add(LanguageItem("Spanish", "es"))
        languages.add(LanguageItem("French", "fr"))
        languages.add(LanguageItem("German", "de"))
        languages.add(LanguageItem("Indonesian", "in"))
        languages.add(LanguageItem("Portuguese", "pt"))
        // When true, the banner is kept in the inherited bannerManager. Otherwise a native ad
        // fills the same frBanner container.
        if (Admob.getInstance().checkCondition(this,   "banner_all" )) {
            bannerManager = AdsHelper.createBannerManager(this,this,binding.frBanner)
        } else{
            AdsHelper.createNativeManager(this,this,binding.frBanner, "native_congrat", "native_all","native_congrat", "native_all",
                R.layout.content_native_congrat, R.layout.content_native_media_congrat, R.layout.content_native_congrat)

        }
      


        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val clickCallback = BannerCallbacks(20)
        val adapter = MultiViewAdapter(2)
        // This is an unchecked cast of the same list instance, so the selection flags set below
        // are seen by the adapter.
        adapter.items = languages as ArrayList<Any?>
        adapter.secondaryHost = clickCallback
        adapter.primaryHost = this
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        (adapter.items as ArrayList<LanguageItem>?)?.let {
            var isLanguageSet = false

            it.forEach { languageItem ->
                if (languageItem.code == selectedLanguage) {
                    languageItem.selected = true
                    isLanguageSet = true
                } else {
                    languageItem.selected = false
                }
            }

            // fall back to English when the saved language is not in the list
            if (!isLanguageSet) {
                it.forEach { languageItem ->
                    if (languageItem.code == "en") {
                        languageItem.selected = true

                    }
                }
                // The matching case issues no notify, because its flags are set right after the
                // adapter is attached and before the list is first laid out.
                adapter.notifyDataSetChanged()
            }
        }



    }



    override fun viewListener() {
        // Both buttons share one listener type, told apart by index 0 or 1.
        binding.ivBack.setOnClickListener(LanguageClickListener(this, 0))
        binding.ivDone.setOnClickListener(LanguageClickListener(this, 1))

    }

    override fun dataObservable() {
    }
}
