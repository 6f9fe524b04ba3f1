/*
 * Checks connectivity through appContext on every call. Offline, it forces cached answers; in both
 * cases it rewrites the response's cache headers so stored answers can be reused offline for up to
 * maxStaleDays.
 */
package com.dorrafen.jetpackmvvm.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.dorrafen.jetpackmvvm.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** With no network, answers from the HTTP cache; online, lets answers be cached for reuse offline. */
class CacheInterceptor(private val maxStaleDays: Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as offline.
        @Suppress("DEPRECATION")
        val online = manager.activeNetworkInfo?.isConnected == true
        var request = chain.request()
        if (!online) {
            // FORCE_CACHE answers only from the cache. With nothing stored, OkHttp returns a 504.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        val response = chain.proceed(request)
        return if (online) {
            response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=0").build()
        } else {
            // With the default of 7 days, max-stale is 7 * 24 * 60 * 60 = 604800 seconds.
            response.newBuilder().removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=${maxStaleDays * 24 * 60 * 60}").build()
        }
    }
}
