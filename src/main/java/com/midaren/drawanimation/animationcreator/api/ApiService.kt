/*
 * Declares the two GET endpoints the app reads and builds the client lazily. Calls return
 * Observables whose JSON bodies Gson decodes. The companion caches one Retrofit-created service
 * together with the base address it was built for.
 */
package com.midaren.drawanimation.animationcreator.api

import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.model.BackgroundModel
import com.midaren.drawanimation.animationcreator.utils.Constants
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The template server's API. Paths are relative to Constants.SERVER_URL, which is read each time
 * `apiService` is asked for, so a changed address takes effect on the next call.
 */
interface ApiService {

    /** The template list: a JSON array of AnimationModel (field names as in the class). */
    @GET("api/animation.json")
    fun getAllAnimation(): Observable<List<AnimationModel>>

    /** The background list: a JSON array of BackgroundModel {id, bg_img}. */
    @GET("api/background.json")
    fun getAllBackground(): Observable<List<BackgroundModel>>

    companion object {
        private var builtFor: String? = null
        private var service: ApiService? = null

        val apiService: ApiService
            // The getter is synchronized so that two threads asking at once cannot both build a
            // service, or see service and builtFor out of step.
            @Synchronized get() {
                val url = Constants.SERVER_URL
                // Rebuilds only on first use or when the address differs from the cached one; a
                // second call with the same URL returns the cached instance. Retrofit requires the
                // base URL to end in a slash.
                if (service == null || builtFor != url) {
                    service = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ApiService::class.java)
                    builtFor = url
                }
                return service!!
            }
    }
}
