// Stand-in for the resource class com.ads.admob.R of a native-ad library the settings screen
// names: its custom_native_new layout is the app's res/layout/custom_native_new.xml.
package com.ads.admob;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int custom_native_new = com.midaren.drawanimation.animationcreator.R.layout.custom_native_new;
    }
}
