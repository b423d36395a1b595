// Stand-in for the ad library's impression listener interface.
package com.welvora.library.ads.admob.admob_interface;

public interface IOnAdsImpression {
    void onAdsImpression();
}
