/*
 * Downloads from an absolute URL given per call, streaming the body instead of buffering it and
 * sending start as the RANGE header.
 */
package com.dorrafen.jetpackmvvm.ext.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownLoadService {

    @Streaming
    @GET
    suspend fun downloadFile(@Header("RANGE") start: String? = "0", @Url url: String?): Response<ResponseBody>
}
