/*
 * Answers online or not at call time from the active network's connection state; a missing service
 * and a missing active network both read as offline.
 */
package com.midaren.drawanimation.animationcreator.utils

import android.content.Context
import android.net.ConnectivityManager

/** Network check over the system ConnectivityManager. */
class ConnectionLiveData(private val context: Context) {
    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
