/*
 * Turns Pangle initialization results into calls on a Google mediation
 * InitializationCompleteCallback. A failure is logged as a warning under the mediation adapter's
 * tag and then reported with only the error message. A success is passed on with no data.
 */
package pangle;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PangleInitCompleteAdapter implements PangleInitListener {
    public final InitializationCompleteCallback completionCallback;

    public PangleInitCompleteAdapter(InitializationCompleteCallback initializationCompleteCallback) {
        this.completionCallback = initializationCompleteCallback;
    }

    @Override // pangle.PangleInitListener
    public final void onInitializeFailed(AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        // Only the message text reaches the mediation callback; the error code appears just in the
        // log.
        this.completionCallback.onInitializationFailed(adError.getMessage());
    }

    @Override // pangle.PangleInitListener
    public final void onInitializeSuccess() {
        this.completionCallback.onInitializationSucceeded();
    }
}
