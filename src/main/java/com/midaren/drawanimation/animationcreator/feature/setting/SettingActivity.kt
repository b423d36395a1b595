/*
 * Runs the settings screen. initView fills the ad container, hides or shows the rate row, and sets
 * both switches and the language label from stored preferences. viewListener wires the clicks and
 * toggles that write those same preferences back or open other screens. The "rated" flag lives in
 * the "data" preferences, while "ONION" and "GRID" live in a preferences file named after the
 * package. bannerManager is reloaded again whenever the screen comes back into view.
 */
package com.midaren.drawanimation.animationcreator.feature.setting

import app.prefs.LanguagePrefs

import com.midaren.drawanimation.animationcreator.databinding.ActivitySettingBinding

import androidx.viewbinding.ViewBinding

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import app.ads.AdsHelper

import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.BuildConfig
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.feature.lang.LanguageSettingActivity
import com.midaren.drawanimation.animationcreator.utils.AppUtils
import com.midaren.drawanimation.animationcreator.utils.Constants
import com.facebook.appevents.g_2

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

	@JvmField
	var isAdShown: Boolean = false

	@JvmField
	var isOpeningPolicy: Boolean = false
	/**
	 * Returns a new binding inflated with this activity's own LayoutInflater.
	 */
	override fun getSetViewBinding(): ViewBinding = ActivitySettingBinding.inflate(LayoutInflater.from(this))

	override fun dataObservable() {

	}

	companion object {
		const val NONE = 0
	}

	override fun initView() {
		// Banner when allowed, otherwise a native ad in the same container
		if (Admob.getInstance().checkCondition(this, "banner_all")) {
			bannerManager =
				AdsHelper.createBannerManager(
					this, this, binding.frBanner
				)
			Log.d("huhuhuhuhh", "bannerManager132" + bannerManager)
		} else {
			AdsHelper.createNativeManager(
				this,
				this,
				binding.frBanner,
				"native_congrat",
				"native_all",
				"native_congrat",
				"native_all",
				R.layout.ads_empty_layout,
				com.ads.admob.R.layout.custom_native_new,
				R.layout.ads_empty_layout,
			)
		}
		// Only the banner branch above assigns bannerManager here, so after the native path this
		// reload runs only if it was set elsewhere.
		if (bannerManager != null) {
			bannerManager!!.reloadAdNow()
		}
		// The rate click below sets "rated", so once it is set the row stays hidden on every later
		// visit.
		if (getSharedPreferences("data", MODE_PRIVATE).getBoolean("rated", false)) {
			binding.tvRate.visibility = View.GONE
		} else {
			binding.tvRate.visibility = View.VISIBLE
		}

		// Both switches read the package-named preferences; with nothing stored, ONION starts on
		// and GRID starts off.
		binding.switchOrion.isChecked =
			getSharedPreferences(packageName, MODE_PRIVATE).getBoolean("ONION", true)
		binding.switchGrid.isChecked =
			getSharedPreferences(packageName, MODE_PRIVATE).getBoolean("GRID", false)
		val code = LanguagePrefs.getLanguage(this)

		// Codes without a case fall back to English: "pt" shows "Portuguese", but "ja" shows
		// "English".
		binding.tvNameLang.text = when (code) {
			"en" -> "English"
			"de" -> "German"
			"fr" -> "French"
			"es" -> "Spanish"
			"pt" -> "Portuguese"
			"hi" -> "Hindi"
			"in" -> "Indonesia"
			"zh" -> "Chinese"
			else -> "English"
		}
	}

	/**
	 * Returning from another activity calls onRestart and then onResume, so reloadAdNow runs twice
	 * in that case.
	 */
	override fun onRestart() {
		super.onRestart()
		if (bannerManager != null) {
			bannerManager!!.reloadAdNow()
		}
	}

	override fun onResume() {
		super.onResume()
		if (bannerManager != null) {
			bannerManager!!.reloadAdNow()
		}
	}

	override fun viewListener() {
		g_2.x(binding.ivBack) {
			super.onBackPressedDispatcher.onBackPressed()
		}
		// The launch carries KEY_COME_FROM_SETTING set to true.
		g_2.x(binding.llSettingLang) {
			startActivity(
				Intent(this, LanguageSettingActivity::class.java)
					.putExtra(Constants.KEY_COME_FROM_SETTING, true)
			)
		}
		g_2.x(binding.tvShare) {
			try {
				val intent = Intent(Intent.ACTION_SEND)
				intent.type = "text/plain"
				intent.putExtra(Intent.EXTRA_SUBJECT, "Share this application")
				var shareMessage = "\nLet me recommend you this application\n\n"
				// The store link uses BuildConfig.APPLICATION_ID, so it points at this build's own
				// listing.
				shareMessage = """
                        $shareMessage https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}
                        
                        """.trimIndent()
				intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
				startActivity(Intent.createChooser(intent, "choose one"))
			} catch (e: Exception) {
			}
		}
		g_2.x(binding.tvRate) {
			// The flag is saved and the row hidden before the rating dialog opens, so both happen
			// even if no review follows.
			AdsHelper.premiumPass(R.layout.alert_native_rate) {
				getSharedPreferences("data", MODE_PRIVATE).edit().putBoolean("rated", true)
					.apply()
				binding.tvRate.visibility = View.GONE
				AppUtils.showRatingDialog(this@SettingActivity) {
					openInAppReviewDuringSession()
				}
			}
		}
		binding.tvPolicy.setOnClickListener {
			openWebPage(Constants.PRIVACY)
		}
		// Each toggle saves at once with apply, under the same keys initView reads.
		binding.switchOrion.setOnCheckedChangeListener { buttonView, isChecked ->
			getSharedPreferences(packageName, MODE_PRIVATE).edit().putBoolean("ONION", isChecked)
				.apply()
		}
		binding.switchGrid.setOnCheckedChangeListener { buttonView, isChecked ->
			getSharedPreferences(packageName, MODE_PRIVATE).edit().putBoolean("GRID", isChecked)
				.apply()
		}
	}
}
