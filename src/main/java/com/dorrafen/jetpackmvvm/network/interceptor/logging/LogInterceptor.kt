/*
 * Writes two debug lines per call through logd, so it stays silent while jetpackMvvmLog is false.
 */
package com.dorrafen.jetpackmvvm.network.interceptor.logging

import com.dorrafen.jetpackmvvm.ext.util.logd
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request and the status and time of its answer. */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        "--> ${request.method()} ${request.url()}".logd()
        // If proceed throws, only the request line is logged.
        val response = chain.proceed(request)
        "<-- ${response.code()} ${request.url()} (${(System.nanoTime() - start) / 1_000_000} ms)".logd()
        return response
    }
}
