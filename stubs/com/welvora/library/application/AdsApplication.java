// Stand-in for the ad library's com.welvora.library.application.AdsApplication: an Application
// that registers itself for activity lifecycle callbacks (subclasses override the ones they
// need) and starts the app-open manager's foreground tracking.
package com.welvora.library.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welvora.library.ads.app_open_ads.AppOpenManager;

public abstract class AdsApplication extends Application
        implements Application.ActivityLifecycleCallbacks {

    public abstract String getAppTokenAdjust();

    public abstract String getFacebookID();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        AppOpenManager.getInstance().init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
