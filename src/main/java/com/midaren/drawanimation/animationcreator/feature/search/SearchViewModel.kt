package com.midaren.drawanimation.animationcreator.feature.search

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.midaren.drawanimation.animationcreator.api.ApiService
import com.midaren.drawanimation.animationcreator.model.AnimationModel

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observer

class SearchViewModel {
    val allAnimation = MutableLiveData<List<AnimationModel>?>()

    /** What SearchActivity observes: loading, the suggestion list, then the list to filter. */
    val searchActionLiveData = MutableLiveData<SearchAction>()

    fun getAllAnimation() {

        ApiService.apiService.getAllAnimation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<AnimationModel>> {
                override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
                    Log.e("api_success", "onsub:")
                }

                override fun onNext(t: List<AnimationModel>) {
                    Log.e("api_success", "onNext: $t")

                    // The result list is posted to allAnimation as it arrives.
                    allAnimation.setValue(t)
                    searchActionLiveData.setValue(SearchAction.onStateSuggestChange(t))
                    searchActionLiveData.setValue(SearchAction.onStateSearchChange(t))
                }

                override fun onError(e: Throwable) {
                    // A null value signals a failed request, so observers must treat null as the
                    // error case.
                    allAnimation.setValue(null)
                    searchActionLiveData.setValue(SearchAction.onStateSuggestChange(emptyList()))
                    searchActionLiveData.setValue(SearchAction.onStateSearchChange(emptyList()))
                }

                override fun onComplete() {
                    Log.e("api_success", "onComplete:")
                }
            })
    }

    /** Loads the templates; the screen gets onLoading, then the suggestions and the list to filter. */
    fun fetchData() {
        searchActionLiveData.setValue(SearchAction.onLoading)
        getAllAnimation()
    }

    /** Hands the loaded list to the screen again, so it filters with the text now typed. */
    fun search() {
        searchActionLiveData.setValue(SearchAction.onStateSearchChange(allAnimation.value ?: emptyList()))
    }

}
