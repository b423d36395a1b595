// Stand-in for the ad library's banner builder: the container and the ad unit ids to try.
package com.welvora.library.ads.banner_ads;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerBuilder {
    private final FrameLayout frameLayout;
    private final List<String> listIdAdMain = new ArrayList<>();

    public BannerBuilder(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public BannerBuilder setListIdAdMain(List<String> listId) {
        listIdAdMain.clear();
        if (listId != null) {
            listIdAdMain.addAll(listId);
        }
        return this;
    }

    public List<String> getListIdAdMain() {
        return new ArrayList<>(listIdAdMain);
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }
}
