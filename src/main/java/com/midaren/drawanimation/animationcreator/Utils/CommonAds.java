/*
 * Gives the app static access to remote-config values and a start-delay check. The three getters
 * hand each key to the RemoteConfigHelper singleton. initRemoteConfig reads key/value entries from
 * the defaults XML resource and then completes the caller's listener. isIntervalStartEnable
 * compares the clock against the shared static fields interval and interval_start, which any other
 * code can reassign at any time.
 */
package com.midaren.drawanimation.animationcreator.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.midaren.drawanimation.animationcreator.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.welvora.library.Utils.RemoteConfigHelper;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommonAds {
    public static Long interval, interval_start;
    public static NativeAd nativeItemTheme = null;

    static {
        // Both fields start at zero, so unboxing in isIntervalStartEnable cannot hit null, and the
        // check passes from launch until one of them is changed.
        interval = interval_start = Long.valueOf(0);
    }

    /**
     * Delegates to the helper singleton with the caller's context, as do the long and string
     * getters below.
     */
    public static boolean getRemoteConfigBoolean(Context context, String key) {
        return RemoteConfigHelper.getInstance().get_config(context, key);
    }

    public static long getRemoteConfigLong(Context context, String key) {
        return RemoteConfigHelper.getInstance().get_config_long(context, key);
    }

    public static String getRemoteConfigString(Context context, String key) {
        return RemoteConfigHelper.getInstance().get_config_string(context, key);
    }

    /**
     * Defaults come from R.xml.remote_config_defaults. Nothing is fetched: the listener gets a
     * completed task with false (no new values activated).
     */
    public static void initRemoteConfig(Context context, OnCompleteListener<Boolean> onCompleteListener) {
        // Read key/value entries from the defaults XML resource
        // An entry whose key repeats overwrites the earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources nothing is parsed, but the listener below is still completed.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                // currentTag holds the last opened tag, so a TEXT event knows whether it belongs
                // to a key or a value. It is cleared on every end tag, so text after a closing tag
                // is never filed under it.
                String currentTag = null;
                String entryKey = null;
                String entryValue = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry commits the pair only when both parts were seen; for
                        // example, key a with value 1 stores a mapped to 1. Both parts are then
                        // reset so the next entry starts empty and cannot reuse a stale key or
                        // value.
                        if (parser.getName().equals("entry")) {
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        if (currentTag.equals("key")) {
                            entryKey = parser.getText();
                        } else if (currentTag.equals("value")) {
                            entryValue = parser.getText();
                        } else {
                            // Text under any other open tag, including entry itself, only logs a
                            // warning and is dropped.
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            // Entries read before the error stay in the map, and the listener below is still
            // completed.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }

        // Nothing takes the parsed defaults: RemoteConfigHelper reads its own from this XML.
        Tasks.forResult(false).addOnCompleteListener(onCompleteListener);
    }

    public static boolean isIntervalStartEnable() {
        // Treats interval as a millisecond time and interval_start as seconds. With interval at
        // 1,000,000 and interval_start at 30, the result turns true once the clock reaches
        // 1,030,000.
        return System.currentTimeMillis() - interval.longValue() >= interval_start.longValue() * 1000;
    }
}
