// Stand-in for the ad library's collapsible banner builder: the ad unit ids and the side the
// banner collapses to.
package com.welvora.library.ads.collapse_banner_ads;

import java.util.ArrayList;
import java.util.List;

public class CollapseBannerBuilder {
    private final List<String> listId = new ArrayList<>();
    private boolean bannerGravityBottom;

    public CollapseBannerBuilder setListId(List<String> listId) {
        this.listId.clear();
        if (listId != null) {
            this.listId.addAll(listId);
        }
        return this;
    }

    /** true: the banner sits at the bottom and collapses downwards. */
    public CollapseBannerBuilder setBannerGravity(boolean bottom) {
        this.bannerGravityBottom = bottom;
        return this;
    }
}
