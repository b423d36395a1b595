/*
 * Holds small UI steps to run later as a posted Runnable: selecting a frame in the editor, or
 * putting a loaded native ad into an onboarding page. fillAd needs the page's container to hold a
 * NativeAdView as its first child; with no ad yet, or an empty container, the step does nothing.
 * Kinds other than 9, 10 and 11 do nothing.
 */
package app.callbacks

import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import intro.FirstAdPageHolder
import intro.SecondAdPageHolder
import intro.OnboardingAdapter

/**
 * Posted UI steps; `kind` picks the branch and `target` / `arg` must have the types that branch casts to.
 * 10 / 11: fill the onboarding full-screen native ad page (type 1 / type 2 holder) with the loaded ad.
 * 9: the editor's frame-added step (ActivityCallback.java).
 */
class DelayedRunnable(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The frame just added after the reward becomes the frame being edited.
            9 -> (target as CustomizeActivity).selectFrame(arg as FrameModel)
            10 -> fillAd((arg as FirstAdPageHolder).binding.viewContainerFullScreenNativeAdLoader, (target as OnboardingAdapter).firstNativeAd)
            11 -> fillAd((arg as SecondAdPageHolder).binding.viewContainerFullScreenNativeAdLoader, (target as OnboardingAdapter).secondNativeAd)
        }
    }

    /** Puts the loaded ad into the page's native ad view, when both are there. */
    private fun fillAd(container: FrameLayout, ad: NativeAd?) {
        // A first child of any other type throws ClassCastException.
        if (ad != null && container.childCount > 0) {
            (container.getChildAt(0) as NativeAdView).setNativeAd(ad)
        }
    }
}
