/*
 * Fetches the background list from ApiService on the io scheduler and publishes the result to
 * allBackground on the main thread. Observers receive the list on success and null on error. Each
 * getAllBackground call starts a new request.
 */
package com.midaren.drawanimation.animationcreator.feature.background

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.midaren.drawanimation.animationcreator.api.ApiService
import com.midaren.drawanimation.animationcreator.model.BackgroundModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BackgroundViewModel : ViewModel() {
    /**
     * Null means the last request failed, which keeps failure distinct from an empty list.
     */
    val allBackground = MutableLiveData<List<BackgroundModel>?>()

    fun getAllBackground() {
        ApiService.apiService.getAllBackground().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<BackgroundModel>> {
                override fun onSubscribe(d: Disposable) {
                    Log.e("api_success", "onsub:")

                }

                override fun onNext(t: List<BackgroundModel>) {
                    Log.e("api_success", "onNext: $t")

                    allBackground.postValue( t)
                }

                override fun onError(e: Throwable) {
                    // Posts null rather than keeping the old value, so observers see the failure.
                    allBackground.postValue( null)

                }

                override fun onComplete() {
                    Log.e("api_success", "onComplete:")

                }
            })
    }
}
