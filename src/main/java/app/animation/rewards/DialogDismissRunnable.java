package app.animation.rewards;

import app.ads.AdsHelper;
import app.dialog.AppDialog;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

/**
 * Dismisses the dialog, then shows an interstitial that leads to the congratulations screen with
 * `key` as the file path. `kind` is only passed on.
 */
public final class DialogDismissRunnable implements Runnable {
    public final int kind;
    public final AppDialog dialog;
    public final String key;
    public final CustomizeActivity activity;


    public DialogDismissRunnable(AppDialog dialog, CustomizeActivity activity, String key, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        CustomizeActivity customizeActivity = activity;
        String str = key;
        AppDialog exportCallback = dialog;
        switch (kind) {
            case 0:


                // The dialog is dismissed before the ad request, whatever the ad outcome.
                exportCallback.dismiss();
                AdsHelper.showInterAds(customizeActivity, "inter_create", "inter_custom", new LaunchCongratulationsAction(customizeActivity, str, 0));
                return;
            default:


                exportCallback.dismiss();
                AdsHelper.showInterAds(customizeActivity, "inter_create", "inter_custom", new LaunchCongratulationsAction(customizeActivity, str, 1));
        }
    }
}
