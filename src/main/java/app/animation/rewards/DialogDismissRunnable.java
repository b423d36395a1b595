/*
 * Closes the given dialog and then asks AdsHelper to show the "inter_create" / "inter_custom"
 * interstitial. It hands over an action that opens the congratulations screen for the saved file.
 * Kind 0 passes variant 0 to that action and any other value passes variant 1. Both variants start
 * the same screen with the same extra.
 */
package app.animation.rewards;

import app.ads.AdsHelper;
import app.dialog.AppDialog;

import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity;

/**
 * Dismisses the dialog, then shows an interstitial that leads to the congratulations screen with
 * `filePath` attached. `kind` is only passed on.
 */
public final class DialogDismissRunnable implements Runnable {
    public final int kind;
    public final AppDialog dialog;
    public final String filePath;
    public final CustomizeActivity activity;


    public DialogDismissRunnable(AppDialog dialog, CustomizeActivity activity, String filePath, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:


                // The dialog is closed before the ad call, so it is gone whether or not an
                // interstitial is then shown.
                dialog.dismiss();
                AdsHelper.showInterAds(activity, "inter_create", "inter_custom", new LaunchCongratulationsAction(activity, filePath, 0));
                return;
            default:


                dialog.dismiss();
                AdsHelper.showInterAds(activity, "inter_create", "inter_custom", new LaunchCongratulationsAction(activity, filePath, 1));
        }
    }
}
