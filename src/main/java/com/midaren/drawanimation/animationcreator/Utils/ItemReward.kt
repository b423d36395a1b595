/*
 * Gates rewarded ads behind a stored flag and the consent result, then loads or shows one using
 * the first ad unit ID listed under a given name. The show call reports through a callback whether
 * a reward was earned. It also keeps a set of animation IDs as strings in its own private
 * SharedPreferences file. saveIdToCache adds to that set, updateHasAds marks the models whose IDs
 * it holds, and clearCache empties it.
 */
package com.midaren.drawanimation.animationcreator.Utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.welvora.ads.callback.RewardCallback
import com.welvora.ads.service.AdmobApi
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool.SharePrefUtils
import com.google.android.gms.ads.rewarded.RewardItem

object ItemReward {

    private const val PREF_NAME = "list_item_reward"
    private const val KEY_SAVED_IDS = "saved_ids"

    /**
     * Both the stored REWARD_CUSTOM flag and the consent result must be true; if either is false,
     * the load and show methods skip ads.
     */
    fun shouldShowAdsRewardItem(context: Context) : Boolean {
        val rewardCustomAd = SharePrefUtils.getBoolean(context, Constants.AdsKey.REWARD_CUSTOM)
        return rewardCustomAd && AdsConsentManager.getConsentResult(context)
    }

    /**
     * Only the first ID of the named list is used; a null or empty list means nothing is requested
     * and nothing is reported.
     */
    fun loadAdsRewardItem(context: Context, adsName : String) {
        if (shouldShowAdsRewardItem(context)){
            if (AdmobApi.getInstance().getListIDByName(adsName) != null) {
                if (AdmobApi.getInstance().getListIDByName(adsName).isNotEmpty()) {
                    Admob.getInstance().initRewardAds(context,AdmobApi.getInstance().getListIDByName(adsName)[0])
                }
            }
        }
    }

    /**
     * action gets true only when the ad closes after a reward was earned, and false on every path
     * where no ad can be shown. If the ad closes without a reward or fails to show, action is not
     * called and another ad is requested instead.
     */
    fun showAdsRewardItem(activity: Activity, adsName : String, action: (isReward : Boolean) -> Unit) {
        // Set in onEarnedReward and read in onAdClosed, so the outcome is only decided once the ad
        // closes.
        var isReward = false
        if (shouldShowAdsRewardItem(activity)){
            if (AdmobApi.getInstance().getListIDByName(adsName) != null) {
                if (AdmobApi.getInstance().getListIDByName(adsName).isNotEmpty()) {
                    Admob.getInstance()
                        .showRewardAds(activity, object : RewardCallback {
                            override fun onEarnedReward(rewardItem: RewardItem) {
                                isReward = true
                            }

                            override fun onAdClosed() {
                                if (isReward){
                                    action(isReward)
                                }else{
                                    loadAdsRewardItem(activity,adsName)
                                }
                            }

                            override fun onAdImpression() {
                                TODO("Not yet implemented")
                            }

                            override fun onAdFailedToShow(i: Int) {
                                loadAdsRewardItem(activity,adsName)
                            }
                        })
                }else{
                    action(false)
                }
            }else{
                action(false)
            }
        }else{
            action(false)
            Log.e("ccccccc", "not show: ")
        }
    }

    /**
     * Models are changed in place, and only toward 1; a model whose ID is not cached keeps its
     * current hasAds value.
     */
    fun updateHasAds(context: Context, animationModels: List<AnimationModel>) {
        val savedIdsFromCache = getSavedIdsFromCache(context)
        animationModels.forEach { model ->
            if (model.id in savedIdsFromCache) {
                model.hasAds = 1 // Gán hasAds là 1 nếu model.id có trong cache
            }
        }
    }

    fun getSavedIdsFromCache(context: Context): Set<Int> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val savedIdsStringSet = prefs.getStringSet(KEY_SAVED_IDS, emptySet()) ?: emptySet()
        // Each stored string is parsed back to an Int, so {"3","7"} becomes {3, 7}.
        return savedIdsStringSet.map { it.toInt() }.toSet()
    }


    fun saveIdToCache(context: Context, id: Int?) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()

        // Copy: the set returned by SharedPreferences must not be modified in place
        val savedIdsStringSet = (prefs.getStringSet(KEY_SAVED_IDS, mutableSetOf()) ?: mutableSetOf()).toMutableSet()
        // Being a set, saving the same id twice leaves a single entry.
        savedIdsStringSet.add(id.toString()) // Lưu id dưới dạng String
        editor.putStringSet(KEY_SAVED_IDS, savedIdsStringSet)
        // apply writes to disk in the background, but later reads through prefs already see the
        // new set.
        editor.apply()
    }

    fun clearCache(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Only the ID set is removed; other keys are left as they are.
        prefs.edit().remove(KEY_SAVED_IDS).apply()
    }



}
