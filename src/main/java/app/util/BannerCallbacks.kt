/*
 * Implements the ad library's impression callback by writing one debug log line, tagged
 * BannerCallbacks, that carries the screen kind; nothing else reacts to an impression.
 */
package app.util

import android.util.Log
import com.welvora.library.ads.admob.admob_interface.IOnAdsImpression

/**
 * Banner impression callback of the language screens (27: language start, 20: language settings,
 * where it is also the list adapter's secondary host). An impression is only logged.
 */
class BannerCallbacks(val kind: Int) : IOnAdsImpression {
    override fun onAdsImpression() {
        Log.d("BannerCallbacks", "onAdsImpression: $kind")
    }
}
