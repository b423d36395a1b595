/*
 * Fetches every animation from ApiService on an IO thread and publishes the result to allAnimation
 * on the main thread. A successful response posts the list and a failure posts null.
 */
package com.midaren.drawanimation.animationcreator.feature.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.midaren.drawanimation.animationcreator.api.ApiService
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MainViewModel {

    /**
     * Holds the last fetched list, or null after a failed request, so observers must treat null as
     * an error.
     */
    val allAnimation: MutableLiveData<List<AnimationModel>?> = MutableLiveData()


    fun loadAllAnimation() {
        // Only exceptions thrown synchronously while building or subscribing reach the catch
        // block. Errors from the request itself arrive in onError.
        try {
            ApiService.apiService.getAllAnimation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<AnimationModel>> {
                    override fun onSubscribe(d: Disposable) {
                        Log.e("api_success", "onsub:")
                    }

                    override fun onNext(t: List<AnimationModel>) {
                        Log.e("api_success", "onNext: $t")
                        // postValue hands the value to the main thread. If a second value is
                        // posted before the first is dispatched, observers see only the later one.
                        allAnimation.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        allAnimation.postValue(null)
                    }

                    override fun onComplete() {
                        Log.e("api_success", "onComplete:")

                    }
                })
        } catch (e: Exception) {
            Log.e("api_success", "onNext: $e")
        }

    }
}
