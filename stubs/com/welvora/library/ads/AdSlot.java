// Stand-in helper shared by the ad library's banner / collapse banner / native managers: an ad
// container that asks for an ad when built and, when told to, on every resume of its screen.
// There is no ad service here, so each request fails and the container is emptied and hidden.
package com.welvora.library.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class AdSlot implements LifecycleEventObserver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String tag;
    private final String adsKey;
    private FrameLayout container;
    private boolean alwaysReloadOnResume;
    private boolean firstResume = true;
    private int requestCount;

    public AdSlot(String tag, LifecycleOwner owner, FrameLayout container, String adsKey) {
        this.tag = tag;
        this.container = container;
        this.adsKey = adsKey;
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
        request();
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setAlwaysReloadOnResume(boolean alwaysReloadOnResume) {
        this.alwaysReloadOnResume = alwaysReloadOnResume;
    }

    /** How many times an ad was asked for (each request fails). */
    public int getRequestCount() {
        return requestCount;
    }

    public void request() {
        requestCount++;
        Log.d(tag, "load " + adsKey + ": no ad service");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout frame = container;
                if (frame != null) {
                    frame.removeAllViews();
                    frame.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The first resume follows the request made when the slot was built.
            if (firstResume) {
                firstResume = false;
            } else if (alwaysReloadOnResume) {
                request();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            container = null;
        }
    }
}
