// Stand-in for the ad library's own resource class com.welvora.library.R: the loading
// animations of its ad dialogs, which here are the app's res/anim/hpN_dialog_ads.xml.
package com.welvora.library;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int hp1_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp1_dialog_ads;
        public static final int hp2_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp2_dialog_ads;
        public static final int hp3_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp3_dialog_ads;
        public static final int hp4_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp4_dialog_ads;
        public static final int hp5_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp5_dialog_ads;
        public static final int hp6_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp6_dialog_ads;
        public static final int hp7_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp7_dialog_ads;
        public static final int hp8_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp8_dialog_ads;
        public static final int hp9_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp9_dialog_ads;
        public static final int hp10_dialog_ads = com.midaren.drawanimation.animationcreator.R.anim.hp10_dialog_ads;
    }
}
