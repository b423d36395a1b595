// Stand-in for the ad library's in-app update manager. There is no Play Store here: the check
// finds no store, answers that no update is needed (onMustNotUpdateApplication) and hands back
// no AppUpdateManager.
package com.welvora.library.update_app;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class UpdateApplicationManager {
    public interface IonUpdateApplication {
        void requestUpdateFail();

        void onUpdateApplicationSuccess();

        void onUpdateApplicationFail();

        void onMustNotUpdateApplication();
    }

    private static final String TAG = "UpdateApplication";
    private static UpdateApplicationManager instance;

    private Activity activity;
    private IonUpdateApplication listener;
    private boolean useFlexibleUpdate;

    public static synchronized UpdateApplicationManager getInstance() {
        if (instance == null) {
            instance = new UpdateApplicationManager();
        }
        return instance;
    }

    public void init(Activity activity, IonUpdateApplication listener) {
        this.activity = activity;
        this.listener = listener;
        this.useFlexibleUpdate = false;
    }

    public void setUseFlexibleUpdate() {
        useFlexibleUpdate = true;
    }

    /**
     * Would compare the installed version with the store's and offer the update (the strings are
     * the dialog's title, message, version label and button). With no store, nothing is newer:
     * the listener hears onMustNotUpdateApplication and null is returned.
     */
    public AppUpdateManager checkVersionPlayStore(Activity activity, boolean showDialog,
                                                  boolean forceUpdate, String title,
                                                  String message, String versionLabel,
                                                  String buttonText) {
        Log.d(TAG, "checkVersionPlayStore: no store, no update needed");
        IonUpdateApplication current = listener;
        if (current != null) {
            current.onMustNotUpdateApplication();
        }
        return null;
    }
}
