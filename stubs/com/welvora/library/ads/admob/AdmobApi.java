// Stand-in for the ad library's com.welvora.library.ads.admob.AdmobApi. The real one fetches the
// ad unit ids from its server; here the ids come only from the default list the app hands to
// AsyncSplash.init (a JSON array of {"name", "ads_id"} objects). Nothing is fetched.
package com.welvora.library.ads.admob;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdmobApi {
    private static final String TAG = "AdmobApi";
    private static AdmobApi instance;

    private final Map<String, List<String>> idsByName = new LinkedHashMap<>();

    public static synchronized AdmobApi getInstance() {
        if (instance == null) {
            instance = new AdmobApi();
        }
        return instance;
    }

    /** Replaces the id lists with the ones in jsonIdAdsDefault; an unreadable list leaves none. */
    public synchronized void setJsonIdAdsDefault(String jsonIdAdsDefault) {
        idsByName.clear();
        if (jsonIdAdsDefault == null || jsonIdAdsDefault.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(jsonIdAdsDefault);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                String name = entry.optString("name", "");
                String id = entry.optString("ads_id", "");
                if (name.isEmpty() || id.isEmpty()) {
                    continue;
                }
                List<String> ids = idsByName.get(name);
                if (ids == null) {
                    ids = new ArrayList<>();
                    idsByName.put(name, ids);
                }
                ids.add(id);
            }
        } catch (JSONException e) {
            Log.w(TAG, "setJsonIdAdsDefault: " + e.getMessage());
            idsByName.clear();
        }
    }

    /** The ad unit ids registered under name; empty when there are none. */
    public synchronized List<String> getListIDByName(String name) {
        List<String> ids = idsByName.get(name);
        return ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
    }

    public List<String> getListIDInterSplash() {
        return getListIDByName("inter_splash");
    }
}
