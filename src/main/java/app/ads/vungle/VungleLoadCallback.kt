/*
 * Callback handed to VungleInitializer for one placement. On success it builds an x1_2 from the
 * context, the placement id and a(adapter), and passes it to f(adapter, …). Through c(adapter) it
 * then sets the adapter as the listener, applies d(adapter) as the user id and calls load(null).
 * On failure it logs the error and hands it to b(adapter).onFailure.
 */
package app.ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.x1_2

class VungleLoadCallback(
    private val adapter: VungleMediationAdapter,
    private val context: Context,
    private val placementId: String
) : VungleInitCallback {

    override fun onInitializeSuccess() {
        val adConfig = VungleMediationAdapter.a(adapter)

        VungleMediationAdapter.f(adapter, x1_2(context, placementId, adConfig))

        VungleMediationAdapter.c(adapter).setAdListener(adapter)

        // TextUtils.isEmpty is true for null as well as "", so a missing id skips setUserId.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }

        VungleMediationAdapter.c(adapter).load(null)
    }

    override fun onInitializeFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        VungleMediationAdapter.b(adapter).onFailure(error)
    }
}
