/*
 * Builds the Retrofit ApiService once, on first access, from a base URL stored in MMKV.
 */
package com.eltalin.agent.universe.app.network

import com.tencent.mmkv.MMKV
import app.remote.ApiService

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val baseUrl = MMKV.mmkvWithID("leap_vpn").getString("key_base_url", "").orEmpty()
    // 兜底
    val url = if (baseUrl.isEmpty() || !baseUrl.startsWith("https://"))  "https://api.app-backend.example" else baseUrl
    NetworkApi.INSTANCE.getApi(ApiService::class.java, url)
}

@JvmName("apiServiceOf")
fun getApiService(): ApiService = apiService
