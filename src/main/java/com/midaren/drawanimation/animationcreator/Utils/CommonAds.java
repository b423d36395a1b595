package com.midaren.drawanimation.animationcreator.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.midaren.drawanimation.animationcreator.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import i3.k_2;
import i3.l_2;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ta.j_2;

import ua.c_2;
import ua.e;

/**
 * Static helpers over one shared remote-config instance, plus interval state shared across the
 * whole process.
 */
public class CommonAds {
    public static Long interval, interval_start;
    public static NativeAd nativeItemTheme = null;

    static {
        // Both start at 0, so isIntervalStartEnable returns true until either is assigned. Neither
        // may be set to null, because the check unboxes them.
        interval = interval_start = Long.valueOf(0);
    }

    /**
     * Lookup order is active value, then default value, then false. An active value matching
     * neither pattern falls through to the defaults; it does not return false.
     */
    public static boolean getRemoteConfigBoolean(String key) {
        e handler = ta.e.b().h;
        String activeValue = e.e(handler.c, key);
        if (activeValue != null) {
            if (e.e.matcher(activeValue).matches()) {
                // Only an active-value hit calls handler.a. Default hits skip it.
                handler.a(e.b(handler.c), key);
                return true;
            }
            if (e.f.matcher(activeValue).matches()) {
                handler.a(e.b(handler.c), key);
                return false;
            }
        }
        String defaultValue = e.e(handler.d, key);
        if (defaultValue != null) {
            if (e.e.matcher(defaultValue).matches()) {
                return true;
            }
            if (e.f.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // Reached when the key is absent, or matches neither pattern, in both sources.
        e.f(key, "Boolean");
        return false;
    }

    /**
     * Uses the same order as the boolean lookup. getLong throws JSONException for a missing or
     * non-numeric key, and that counts as "not found".
     */
    public static long getRemoteConfigLong(String key) {
        e handler = ta.e.b().h;
        c_2 activeConfig = e.b(handler.c);
        Long activeValue = null;
        if (activeConfig != null) {
            try {
                activeValue = activeConfig.b.getLong(key);
            } catch (JSONException ignored) {
                activeValue = null;
            }
        }
        if (activeValue != null) {
            handler.a(e.b(handler.c), key);
            return activeValue;
        }
        c_2 defaultConfig = e.b(handler.d);
        Long defaultValue = null;
        if (defaultConfig != null) {
            try {
                defaultValue = defaultConfig.b.getLong(key);
            } catch (JSONException ignored) {
            }
        }
        if (defaultValue != null) {
            return defaultValue;
        }
        e.f(key, "Long");
        // A stored 0 and a missing key both return 0.
        return 0L;
    }

    public static String getRemoteConfigString(String key) {
        return ta.e.b().h.d(key);
    }

    /**
     * Defaults come from R.xml.remote_config_defaults. The listener is attached on both exit
     * paths, so the caller is notified even when building the defaults fails.
     */
    public static void initRemoteConfig(OnCompleteListener<Boolean> onCompleteListener) {
        ta.e remoteConfig = ta.e.b();
        Tasks.call(remoteConfig.c, new l_2(remoteConfig, 2));
        j_2.a_2 settingsBuilder = new j_2.a_2();
        settingsBuilder.a = 3600L;
        j_2 settings = new j_2(settingsBuilder);
        Tasks.call(remoteConfig.c, new k_2(2, remoteConfig, settings));

        // Read key/value entries from the defaults XML resource
        Context context = remoteConfig.a;
        // An entry whose key repeats overwrites the earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and an empty defaults set is still built and
            // written.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String currentTag = null;
                String entryKey = null;
                String entryValue = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are cleared after every entry, so an entry lacking a value
                            // cannot reuse the previous entry's value.
                            entryKey = null;
                            entryValue = null;
                        }
                        // Reset on every end tag, so whitespace text between elements is never
                        // taken as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        if (currentTag.equals("key")) {
                            entryKey = parser.getText();
                        } else if (currentTag.equals("value")) {
                            entryValue = parser.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            // A parse error keeps the entries read before it and carries on with them.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }

        c_2 defaultsConfig;
        try {
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            JSONArray rolloutMetadata = new JSONArray();
            JSONObject configs = new JSONObject(defaults);
            defaultsConfig = new c_2(configs, c_2.h, abtExperiments, personalizationMetadata, 0L, rolloutMetadata);
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            Tasks.forResult(null);
            remoteConfig.a().addOnCompleteListener(onCompleteListener);
            return;
        }
        remoteConfig.f.d(defaultsConfig).onSuccessTask(o9.l_2.INSTANCE, new com.applovin.exoplayer2.a.j_2(27));
        remoteConfig.a().addOnCompleteListener(onCompleteListener);
    }

    public static boolean isIntervalStartEnable() {
        // True once interval_start seconds have passed since the interval timestamp in ms.
        // Example: interval=1_000_000 and interval_start=30 turn true at 1_030_000.
        return System.currentTimeMillis() - interval.longValue() >= interval_start.longValue() * 1000;
    }
}
