// Stand-in for the ad library's app-open ("resume") ad manager. No ad is ever shown. It keeps
// the per-activity enable/disable switches, and when the app comes back to the foreground (an
// activity starts after all of the app's activities were stopped) with resume enabled for the
// activity in front, it starts the welcome-back screen registered through
// AsyncSplash.setInitWelcomeBackBelowResumeAds (the screen the real library shows under its
// resume ad).
package com.welvora.library.ads.app_open_ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    private static AppOpenManager instance;

    private final Set<Class<?>> disabledAppResumeList = new HashSet<>();
    private final List<Integer> customAnimationDialog = new ArrayList<>();
    private Application application;
    private Class<?> welcomeBackActivity;
    private AppOpenAd appOpenAdSplash;
    private int startedActivities;
    private boolean inBackground;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Starts tracking the activities of application. Called once per application start
     * (AdsApplication.onCreate); state of an earlier application object is dropped.
     */
    public void init(Application application) {
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        disabledAppResumeList.clear();
        welcomeBackActivity = null;
        appOpenAdSplash = null;
        startedActivities = 0;
        inBackground = false;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        Log.d(TAG, "disableAppResumeWithActivity: " + activityClass.getName());
        disabledAppResumeList.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        Log.d(TAG, "enableAppResumeWithActivity: " + activityClass.getName());
        disabledAppResumeList.remove(activityClass);
    }

    public boolean isAppResumeEnabled(Class<?> activityClass) {
        return !disabledAppResumeList.contains(activityClass);
    }

    /** The screen started when the app returns to the foreground (no resume ad is shown here). */
    public void setInitWelcomeBackBelowResumeAds(Class<?> welcomeBackActivity) {
        this.welcomeBackActivity = welcomeBackActivity;
    }

    public Class<?> getWelcomeBackActivity() {
        return welcomeBackActivity;
    }

    public void setAppOpenAdSplash(AppOpenAd appOpenAd) {
        this.appOpenAdSplash = appOpenAd;
    }

    public void setCustomAnimationDialog(List<Integer> animations) {
        customAnimationDialog.clear();
        if (animations != null) {
            customAnimationDialog.addAll(animations);
        }
    }

    private void onAppForegrounded(Activity activity) {
        Class<?> screen = welcomeBackActivity;
        if (screen == null || screen.isInstance(activity)
                || !isAppResumeEnabled(activity.getClass())) {
            return;
        }
        Log.d(TAG, "app back in foreground on " + activity.getClass().getSimpleName()
                + ": starting " + screen.getSimpleName());
        activity.startActivity(new Intent(activity, screen));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean returning = startedActivities == 0 && inBackground;
        startedActivities++;
        if (returning) {
            inBackground = false;
            onAppForegrounded(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
