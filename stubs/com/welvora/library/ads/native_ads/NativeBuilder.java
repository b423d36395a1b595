// Stand-in for the ad library's native ad builder: the container, the layouts (loading shimmer,
// ad layout, secondary ad layout) and the ad unit ids to try.
package com.welvora.library.ads.native_ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeBuilder {
    private final Context context;
    private final FrameLayout frameLayout;
    private final int layoutLoading;
    private final int layoutAd;
    private final int layoutAdSecondary;
    private final List<String> listIdAdMain = new ArrayList<>();
    private final List<String> listIdAdSecondary = new ArrayList<>();

    public NativeBuilder(Context context, FrameLayout frameLayout, int layoutLoading, int layoutAd,
                         int layoutAdSecondary) {
        this.context = context;
        this.frameLayout = frameLayout;
        this.layoutLoading = layoutLoading;
        this.layoutAd = layoutAd;
        this.layoutAdSecondary = layoutAdSecondary;
    }

    public NativeBuilder(Context context, FrameLayout frameLayout, int layoutLoading, int layoutAd) {
        this(context, frameLayout, layoutLoading, layoutAd, layoutAd);
    }

    public NativeBuilder setListIdAd(List<String> listId) {
        return setListIdAdMain(listId);
    }

    public NativeBuilder setListIdAdMain(List<String> listId) {
        listIdAdMain.clear();
        if (listId != null) {
            listIdAdMain.addAll(listId);
        }
        return this;
    }

    public NativeBuilder setListIdAdSecondary(List<String> listId) {
        listIdAdSecondary.clear();
        if (listId != null) {
            listIdAdSecondary.addAll(listId);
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
