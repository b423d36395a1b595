/*
 * Sends Firebase Analytics events under a given name with no parameters, with one string
 * parameter, or with a map of string parameters copied into a Bundle; each call fetches the
 * analytics instance for the given context.
 */
package com.midaren.drawanimation.animationcreator.Utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class EventTrackingHelper {
    public static void logEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }

    public static void logEventWithMultipleParam(Context context, String eventName, HashMap<String, String> params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // A null params map throws NullPointerException here; each map entry becomes one string
        // extra in the bundle.
        for (String key : params.keySet()) {
            bundle.putString(key, params.get(key));
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void logEventWithParam(Context context, String eventName, String key, String value) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
