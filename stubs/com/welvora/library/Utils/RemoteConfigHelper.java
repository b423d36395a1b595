// Stand-in for the ad library's com.welvora.library.Utils.RemoteConfigHelper. Nothing is fetched:
// values live in SharedPreferences ("remote_config_helper"); a key never set answers its entry in
// the app's res/xml/remote_config_defaults.xml (as a remote config's in-app defaults do), else
// false, 0 or "".
package com.welvora.library.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import org.xmlpull.v1.XmlPullParser;

public class RemoteConfigHelper {
    public static final String PREFS_NAME = "remote_config_helper";
    public static final String rate_aoa_inter_splash = "rate_aoa_inter_splash";

    private static RemoteConfigHelper instance;

    public static synchronized RemoteConfigHelper getInstance() {
        if (instance == null) {
            instance = new RemoteConfigHelper();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean get_config(Context context, String key) {
        return context != null && prefs(context).getBoolean(key, false);
    }

    public void set_config_commit(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public long get_config_long(Context context, String key) {
        if (context == null) {
            return 0L;
        }
        String fallback = defaultValue(context, key);
        return prefs(context).getLong(key, fallback == null ? 0L : Long.parseLong(fallback));
    }

    /** The value of key in the app's remote_config_defaults.xml (<entry><key/><value/></entry>), or null. */
    private static String defaultValue(Context context, String key) {
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, entryKey = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    entryKey = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key.equals(entryKey)) {
                    return parser.getText().trim();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void set_config_long_commit(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public String get_config_string(Context context, String key) {
        if (context == null) {
            return "";
        }
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }
}
