package com.eltalin.agent.universe.app.network

import app.util.AppStore
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the session token of the stored user with each request. */
class CustomInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppStore.getSessionTokenId()
        val request = if (token.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
