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
    public boolean initialized = false;
    public boolean initializing = false;
    public final ArrayList pendingListeners = new ArrayList();

    public PangleInitManager() {
        this.configHelper = new PangleConfigHelper();
        this.adapterHelper = new PangleAdapterHelper();
    }

    public final void init(Context context, String str, PangleInitListener pangleInitListener) {
        if (TextUtils.isEmpty(str)) {
            AdError b = PrefKeys.createAdapterError(101, "Failed to initialize Pangle SDK. Missing or invalid App ID.");
            Log.w(PangleMediationAdapter.TAG, b.toString());
            pangleInitListener.onInitializeFailed(b);
        } else if (this.initializing) {
            this.pendingListeners.add(pangleInitListener);
        } else if (this.initialized) {
            pangleInitListener.onInitializeSuccess();
        } else {
            this.initializing = true;
            this.pendingListeners.add(pangleInitListener);
            this.adapterHelper.getClass();
            PAGConfig build = new PAGConfig.Builder().appId(str).setAdxId("207").setGDPRConsent(PangleMediationAdapter.getGDPRConsent()).setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"7.8.0.8.0\"}]").build();
            this.configHelper.getClass();
            PAGSdk.init(context, build, this);
        }
    }

    @Override
    public final void fail(int i, String str) {
        this.initializing = false;
        this.initialized = false;
        AdError f = PrefKeys.createSdkError(i, str);
        ArrayList arrayList = this.pendingListeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((PangleInitListener) it.next()).onInitializeFailed(f);
        }
        arrayList.clear();
    }

    @Override
    public final void success() {
        this.initializing = false;
        this.initialized = true;
        ArrayList arrayList = this.pendingListeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((PangleInitListener) it.next()).onInitializeSuccess();
        }
        arrayList.clear();
    }
}
