/*
 * Gives the AdMob interstitial manager and the app-open manager one shared list of ten dialog
 * animation resources. It then signals the splash flow through the callback it was built with.
 */
package com.welvora.library.ads.splash_ads

import com.welvora.library.R
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.app_open_ads.AppOpenManager

internal class AsyncSplashSetDialogAnimations(private val onAsyncSplashDone: () -> Unit) {
    /**
     * Runs on the caller's thread with no suspension, so the done callback fires once per
     * invocation, after both setters have returned.
     */
    operator fun invoke() {
        // Loading animations shared by the interstitial and app-open ad dialogs
        val listId = arrayListOf(
            R.anim.hp1_dialog_ads,
            R.anim.hp2_dialog_ads,
            R.anim.hp3_dialog_ads,
            R.anim.hp4_dialog_ads,
            R.anim.hp5_dialog_ads,
            R.anim.hp6_dialog_ads,
            R.anim.hp7_dialog_ads,
            R.anim.hp8_dialog_ads,
            R.anim.hp9_dialog_ads,
            R.anim.hp10_dialog_ads
        )
        // Admob and AppOpenManager both get the same ten-animation list.
        Admob.getInstance().setCustomAnimationDialog(listId)
        AppOpenManager.getInstance().setCustomAnimationDialog(listId)
        // Runs only after both managers have their dialog animations.
        onAsyncSplashDone.invoke()
    }
}
