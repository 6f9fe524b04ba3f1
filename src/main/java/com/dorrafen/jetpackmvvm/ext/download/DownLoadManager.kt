package com.dorrafen.jetpackmvvm.ext.download

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/** Retrofit for downloads; DownLoadService takes absolute URLs, so the base URL is never used. */
object DownLoadManager {

    val retrofitBuilder: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://localhost/")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build()
            ).build()
    }
}
