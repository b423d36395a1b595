// Stand-in for the ad library's com.welvora.library.organic.TechManager: no install is ever
// classed as a "tech" (non-organic) user here.
package com.welvora.library.organic;

import android.content.Context;

public class TechManager {
    private static TechManager instance;

    public static synchronized TechManager getInstance() {
        if (instance == null) {
            instance = new TechManager();
        }
        return instance;
    }

    public boolean isTech(Context context) {
        return false;
    }
}
