// Stand-in for the ad library's com.welvora.library.Utils.EventTrackingHelper: events go to the
// Firebase Analytics stand-in (which writes them to the log).
package com.welvora.library.Utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventTrackingHelper {
    public static final String native_language = "native_language";

    public static void logEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }
}
