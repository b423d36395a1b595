/*
 * Receives results from an RxJava stream and forwards them to a host object that viewType chooses:
 * mode 0 writes to the RewardCompleteCallback's resultLiveData, and any other mode writes to the
 * ObserverTarget's liveData.
 */
package app.adapters

import android.util.Log
import app.search.actions.ObserverTarget
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResultObserver : Observer<Any> {
    val activity: Any?
    val viewType: Int

    constructor(mainActivity: Any?, type: Int) {
        this.activity = mainActivity
        viewType = type
    }

    override fun onSubscribe(disposable: Disposable) {
        when (viewType) {
            0 -> Log.e("api_success", "onsub:")
            else -> Log.e("api_success", "onsub:")
        }
    }

    /**
     * Each emission must be a List, or the cast throws; the list is passed on to the host
     * unchanged.
     */
    override fun onNext(obj: Any) {
        when (viewType) {
            0 -> {
                obj as List<*>
                Log.e("api_success", "onNext: ${obj}")
                (activity as RewardCompleteCallback).resultLiveData.f(obj)
            }
            else -> {
                obj as List<*>
                Log.e("api_success", "onNext: ${obj}")
                (activity as ObserverTarget).liveData.f(obj)
            }
        }
    }

    /**
     * The error is not rethrown; the host receives null instead, so consumers see null rather than
     * a list after a failure.
     */
    override fun onError(th: Throwable) {
        when (viewType) {
            0 -> (activity as RewardCompleteCallback).resultLiveData.f(null)
            else -> (activity as ObserverTarget).liveData.f(null)
        }
    }

    override fun onComplete() {
        when (viewType) {
            0 -> Log.e("api_success", "onComplete:")
            else -> Log.e("api_success", "onComplete:")
        }
    }
}
