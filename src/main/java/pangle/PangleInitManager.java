/*
 * Initializes the Pangle SDK, allowing only one attempt at a time, and sends the result to every
 * listener that asked. init fails at once on an empty app ID. While an attempt is running, it
 * queues the listener. After success, it reports success right away. Otherwise it starts a new
 * attempt, with this object as the SDK callback. fail and success end the attempt, notify each
 * queued listener in order, and empty the queue.
 */
package pangle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Iterator;

import mediation.PrefKeys;

public final class PangleInitManager implements PAGSdk.PAGInitCallback {
    public static PangleInitManager instance;
    public final PangleAdapterHelper adapterHelper;
    public final PangleConfigHelper configHelper;
    /**
     * initializing is checked before initialized in init, so a request made during an attempt
     * always waits for that attempt's result.
     */
    public boolean initialized = false;
    public boolean initializing = false;
    public final ArrayList pendingListeners = new ArrayList();

    public PangleInitManager() {
        this.configHelper = new PangleConfigHelper();
        this.adapterHelper = new PangleAdapterHelper();
    }

    public final void init(Context context, String appId, PangleInitListener pangleInitListener) {
        if (TextUtils.isEmpty(appId)) {
            // An empty app ID is rejected without touching state or the queue, so it does not
            // block later valid calls.
            AdError error = PrefKeys.createAdapterError(101, "Failed to initialize Pangle SDK. Missing or invalid App ID.");
            Log.w(PangleMediationAdapter.TAG, error.toString());
            pangleInitListener.onInitializeFailed(error);
        } else if (this.initializing) {
            this.pendingListeners.add(pangleInitListener);
        } else if (this.initialized) {
            pangleInitListener.onInitializeSuccess();
        } else {
            // The flag is set and the listener queued before PAGSdk.init, so calls arriving before
            // the callback are queued and do not start a second attempt.
            this.initializing = true;
            this.pendingListeners.add(pangleInitListener);
            this.adapterHelper.getClass();
            // The config carries the app ID and the adapter's GDPR consent, plus a fixed ADX ID
            // and user data.
            PAGConfig config = new PAGConfig.Builder().appId(appId).setAdxId("207").setGDPRConsent(PangleMediationAdapter.getGDPRConsent()).setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"7.8.0.8.0\"}]").build();
            this.configHelper.getClass();
            PAGSdk.init(context, config, this);
        }
    }

    @Override
    public final void fail(int code, String message) {
        this.initializing = false;
        // initialized stays false after a failure, so the next init call starts a new attempt.
        this.initialized = false;
        AdError error = PrefKeys.createSdkError(code, message);
        Iterator it = this.pendingListeners.iterator();
        while (it.hasNext()) {
            ((PangleInitListener) it.next()).onInitializeFailed(error);
        }
        // Clearing after notifying keeps each listener from being told twice and starts the next
        // attempt with an empty queue.
        this.pendingListeners.clear();
    }

    @Override
    public final void success() {
        this.initializing = false;
        // Once set, initialized is never reset by this class, so later requests succeed at once
        // without calling the SDK.
        this.initialized = true;
        Iterator it = this.pendingListeners.iterator();
        while (it.hasNext()) {
            ((PangleInitListener) it.next()).onInitializeSuccess();
        }
        this.pendingListeners.clear();
    }
}
