package app.callbacks

import com.google.android.gms.ads.nativead.NativeAdView
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import intro.IntroPagerAdapterA
import intro.IntroPagerAdapterB
import intro.OnboardingAdapter

/**
 * Posted UI steps; `kind` picks the branch and `target` / `arg` must have the types that branch casts to.
 * 10 / 11: fill the onboarding full-screen native ad page (type 1 / type 2 holder) with the loaded ad.
 * 9: the editor's frame-added step (ActivityCallback.java), written by the EDITOR-CANVAS helper.
 */
class DelayedRunnable(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The frame just added after the reward becomes the frame being edited.
            9 -> (target as CustomizeActivity).selectFrame(arg as FrameModel)
            10 -> {
                val adapter = target as OnboardingAdapter
                val container = (arg as IntroPagerAdapterA).binding.viewContainerFullScreenNativeAdLoader
                val ad = adapter.firstNativeAd
                if (ad != null && container.childCount > 0) {
                    (container.getChildAt(0) as NativeAdView).setNativeAd(ad)
                }
            }
            11 -> {
                val adapter = target as OnboardingAdapter
                val container = (arg as IntroPagerAdapterB).binding.viewContainerFullScreenNativeAdLoader
                val ad = adapter.secondNativeAd
                if (ad != null && container.childCount > 0) {
                    (container.getChildAt(0) as NativeAdView).setNativeAd(ad)
                }
            }
        }
    }
}
