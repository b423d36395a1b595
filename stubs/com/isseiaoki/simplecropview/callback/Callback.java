// Stand-in for com.isseiaoki:simplecropview (not served): the base callback interface.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
