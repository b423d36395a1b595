package com.midaren.drawanimation.animationcreator.feature.search

import android.util.Log

import androidx.lifecycle.u_2

import com.midaren.drawanimation.animationcreator.api.ApiService
import com.midaren.drawanimation.animationcreator.model.AnimationModel

import `if`.a_2

import ke.b_2

import le.t_2

class SearchViewModel {
    val allAnimation = u_2<List<AnimationModel>?>()

    fun getAllAnimation() {

        ApiService.apiService.callApi()
            .subscribeOn(a_2.b)
            .observeOn(b_2.a ?: throw NullPointerException("scheduler == null"))
            .subscribe(object : t_2<List<AnimationModel>> {
                override fun onSubscribe(d: me.b_2) {
                    Log.e("api_success", "onsub:")
                }

                override fun onNext(t: List<AnimationModel>) {
                    Log.e("api_success", "onNext: $t")

                    // The result list is posted to allAnimation as it arrives.
                    allAnimation.j(t)
                }

                override fun onError(e: Throwable) {
                    // A null value signals a failed request, so observers must treat null as the
                    // error case.
                    allAnimation.j(null)
                }

                override fun onComplete() {
                    Log.e("api_success", "onComplete:")
                }
            })
    }

}
