// Stand-in for the ad library's com.welvora.library.Utils.RemoteConfigHelper. Nothing is fetched:
// values live in SharedPreferences ("remote_config_helper"), and a key never set answers
// false, 0 or "".
package com.welvora.library.Utils;

import android.content.Context;
import android.content.SharedPreferences;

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
        return context == null ? 0L : prefs(context).getLong(key, 0L);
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
