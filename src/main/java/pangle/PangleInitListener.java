/*
 * Reports the result of a Pangle SDK initialization request: failure with an AdError, or success.
 */
package pangle;

import com.google.android.gms.ads.AdError;

public interface PangleInitListener {
    void onInitializeFailed(AdError adError);

    void onInitializeSuccess();
}
