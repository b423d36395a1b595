package com.welvora.library.ads.splash_ads

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

class AsyncSplash {

    // Downloads up to 1 MB and reports the measured speed on the main thread
    fun measureDownloadSpeed(
        urlCheckInternetSpeed: String,
        onResult: (Double) -> Unit
    ) {
        // A new scope is created on every call and nothing shown cancels it, so the download keeps
        // running even if the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = URL(urlCheckInternetSpeed)
                val connection = url.openConnection()
                connection.connect()
                val inputStream: InputStream = connection.getInputStream()
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var totalBytes = 0L
                // Timing starts after connect() and getInputStream(), so connection setup is not
                // counted in the speed.
                val startTime = System.currentTimeMillis()
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    totalBytes += bytesRead
                    // The check runs after each read, so the total can pass 1 MB by up to one
                    // buffer (8192 bytes). The speed uses the actual total.
                    if (totalBytes >= 1048576) { // 1 MB
                        break
                    }
                }
                inputStream.close()
                val endTime = System.currentTimeMillis()
                // Calculate download speed in megabits per second (Mbps)
                val downloadTime = (endTime - startTime) / 1000.0
                // For example, 1048576 bytes in 2.0 s gives 1048576 / 2.0 * 8 / 1048576 = 4.0. If
                // no whole millisecond passes, downloadTime is 0.0 and the result is Infinity, or
                // NaN when nothing was read.
                val speed = totalBytes / downloadTime * 8 / 1048576
                withContext(Dispatchers.Main) {
                    onResult(speed)
                }
            } catch (e: Exception) {
                Log.d(TAG, "measureDownloadSpeed: ${e.message}")
                withContext(Dispatchers.Main) {
                    onResult(0.0)
                }
            }
        }
    }
}
