/*
 * Receives loaded native ads for the onboarding screens, with one class serving two ad slots
 * chosen by id. Id 0 stores the ad as the adapter's first ad and redraws page 1. Any other id
 * stores it as the second ad and redraws the page whose index is the guide item count minus 2. The
 * superclass handler always runs first, and if the activity has no pager adapter yet, the ad is
 * not stored.
 */
package intro;

import com.welvora.library.ads.callback.NativeCallback;
import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class IntroNativeAdCallback extends NativeCallback {
    public final int id;
    public final TutorialScreenActivity activity;

    public IntroNativeAdCallback(TutorialScreenActivity tutorialScreenActivity, int i) {
        this.id = i;
        this.activity = tutorialScreenActivity;
    }

    @Override // com.welvora.library.ads.callback.NativeCallback
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TutorialScreenActivity tutorialScreenActivity = this.activity;
        switch (this.id) {
            case 0:
                super.onNativeAdLoaded(nativeAd);
                OnboardingAdapter onboardingAdapter = tutorialScreenActivity.pagerAdapter;
                // The adapter may not be created yet; the ad is then kept nowhere.
                if (onboardingAdapter != null) {
                    onboardingAdapter.firstNativeAd = nativeAd;
                    onboardingAdapter.notifyItemChanged(1);
                }
                return;
            default:
                super.onNativeAdLoaded(nativeAd);
                OnboardingAdapter onboardingAdapter2 = tutorialScreenActivity.pagerAdapter;
                if (onboardingAdapter2 != null) {
                    int size = tutorialScreenActivity.guideItems.size();
                    onboardingAdapter2.secondNativeAd = nativeAd;
                    // the second ad sits on the second-to-last page
                    onboardingAdapter2.notifyItemChanged(size - 2);
                }
                return;
        }
    }
}
