/*
 * Configures the OkHttp client and Retrofit builder that BaseNetworkApi uses: a disk cache,
 * persistent cookies, three interceptors, 30-second timeouts and a Gson converter. One lazily
 * created INSTANCE is shared, and its cookie jar is built only on first use.
 */
package com.eltalin.agent.universe.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.network.BaseNetworkApi
import com.dorrafen.jetpackmvvm.network.interceptor.CacheInterceptor
import com.dorrafen.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * SetCookieCache holds cookies in memory, and SharedPrefsCookiePersistor stores them in
     * SharedPreferences so they survive restarts.
     */
    val cookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The cache size is 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app cache
        // directory. Interceptors run in the order they are added, so CustomInterceptor sees each
        // request before the cache and log interceptors.
        return builder
            .cache(Cache(File(appContext.cacheDir, "leap_vpn_cache"), 10 * 1024 * 1024L))
            .cookieJar(cookieJar)
            .addInterceptor(CustomInterceptor())
            .addInterceptor(CacheInterceptor())
            .addInterceptor(LogInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }

}
