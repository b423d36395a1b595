// Stand-in for the ad library's com.welvora.library.ump.AdsConsentManager (Google UMP consent):
// there is no consent form here; consent is not required, so ads may be requested.
package com.welvora.library.ump;

import android.app.Activity;

public class AdsConsentManager {
    public interface UMPResultListener {
        void onCheckUMPSuccess(boolean canLoadAds);
    }

    private final Activity activity;

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    /** Answers at once: no consent is required, so the caller may request ads. */
    public void requestUMP(UMPResultListener listener) {
        listener.onCheckUMPSuccess(true);
    }
}
