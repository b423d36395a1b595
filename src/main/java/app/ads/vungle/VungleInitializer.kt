/*
 * Lets several callers share a single Z1.init run. The first caller sets the initializing flag,
 * applies the child-directed tag, queues its own callback and passes this object to Z1.init as the
 * listener. Callers that arrive while that run is still open are only queued. onSuccess or onError
 * then answers every queued callback once, clears the queue and resets the flag. When
 * Z1.isInitialized() is already true, the caller is answered at once and nothing is queued.
 */
package app.ads.vungle

import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.vungle.ads.VungleWrapperFramework
import com.vungle.ads.Z1
import com.vungle.ads.l2_2
import com.vungle.ads.m2_2
import com.vungle.ads.z0_2
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object VungleInitializer : z0_2 {

    val initializing = AtomicBoolean(false)
    val pendingCallbacks = mutableListOf<VungleInitCallback>()

    init {
        Z1.setIntegrationName(VungleWrapperFramework.admob, "7.6.2.0".replace('.', '_'))
    }

    @Synchronized
    fun initialize(appId: String, context: Context, callback: VungleInitCallback) {
        if (Z1.isInitialized()) {
            callback.onInitializeSuccess()
            return
        }
        // getAndSet returns the old value, so only the caller that turns false into true goes on
        // to start Z1.init. The list is only touched inside @Synchronized methods.
        if (initializing.getAndSet(true)) {
            pendingCallbacks.add(callback)
            return
        }
        applyCoppaStatus(MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
        // Queued before init starts, so an init that ends at once still answers this caller.
        pendingCallbacks.add(callback)
        Z1.init(context, appId, this)
    }

    @Synchronized
    override fun onSuccess() {
        for (cb in pendingCallbacks) {
            cb.onInitializeSuccess()
        }
        pendingCallbacks.clear()
        // The flag is reset only after the queue is emptied, so a later initialize call after an
        // error starts a fresh run instead of waiting forever.
        initializing.set(false)
    }

    @Synchronized
    override fun onError(e: l2_2) {
        val adError = VungleMediationAdapter.getAdError(e)
        for (cb in pendingCallbacks) {
            cb.onInitializeFailure(adError)
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }

    /**
     * A tag of 1 sets COPPA to true and 0 sets it to false. Any other value, for example -1, calls
     * nothing and leaves the status as it was.
     */
    fun applyCoppaStatus(childDirectedTreatmentTag: Int) {
        when (childDirectedTreatmentTag) {
            1 -> m2_2.setCOPPAStatus(true)
            0 -> m2_2.setCOPPAStatus(false)
        }
    }
}
