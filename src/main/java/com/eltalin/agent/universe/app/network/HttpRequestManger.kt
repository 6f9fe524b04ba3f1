/*
 * Builds JSON request bodies and sends a user update that carries device details (name, brand and
 * release, time zone, country) to apiService for the current user id. It also downloads a URL
 * through the download service and returns the body as UTF-8 text. Each device lookup is wrapped,
 * so a failure is logged and replaced by a fallback value instead of aborting the update.
 */
package com.eltalin.agent.universe.app.network

import android.os.Build
import android.provider.Settings
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.download.DownLoadManager
import com.dorrafen.jetpackmvvm.ext.download.DownLoadService
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.User
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.TimeZone

class HttpRequestManger {

    fun toRequestBody(map: Map<String,Any?>): RequestBody {
        // If serialization yields null, the body is the JSON of an empty map.
        val str = map.toJson() ?: emptyMap<String, Any>().toJson()
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str)
    }
    suspend fun updateUser(status:Int? = null,) : User {
        val username = kotlin.runCatching {
            // A failure here falls back to "Android"; the lookups below fall back to an empty
            // string.
            Settings.Secure.getString(appContext.contentResolver, "bluetooth_name")
        }.getOrElse {
            logd( "updateUser username exception ${it.message}")
            "Android"
        }

        val osVersion = kotlin.runCatching {
            // For example, brand "Google" and release "14" give "Google 14".
            Build.BRAND + " " + Build.VERSION.RELEASE
        }.getOrElse {
            logd("updateUser osVersion exception ${it.message}")
            ""
        }

        val timeZone = kotlin.runCatching {
            TimeZone.getDefault().id
        }.getOrElse {
            logd( "updateUser timeZone exception ${it.message}")
            ""
        }

        val countryCode = kotlin.runCatching {
            Locale.getDefault().country
        }.getOrElse {
            logd( "updateUser countryCode exception ${it.message}")
            ""
        }
        val map = mutableMapOf<String, Any>(
            "username" to username,
            "osVersion" to osVersion,
            "timeZone" to timeZone,
            "countryCode" to countryCode
        )
        // Status is sent only when given, so a call with null omits the key.
        if (status != null) {
            map["status"] = status
        }
        // Without loaded user info, the update goes to an empty id.
        val userId = getAppViewModel().userInfoLiveData.value?.user?.id ?: ""
        return apiService.updateUser(userId,toRequestBody(map))
    }

    suspend fun getFileSteamContent(url:String) :String {
        val retrofitBuilder = DownLoadManager.retrofitBuilder
        val downLoadService = retrofitBuilder.create(DownLoadService::class.java)
        var steamContent = ""
        val body = downLoadService.downloadFile("bytes=0-", url)
        body.body()?.apply {
            val steam = this.byteStream()
            val buf = ByteArray(1024)
            val out = ByteArrayOutputStream()
            try {
                // Reads 1024-byte chunks until read returns -1; the finally block closes the
                // stream even if a read throws.
                var len = steam.read(buf)
                while (len != -1) {
                    out.write(buf, 0, len)
                    len = steam.read(buf)
                }
            } finally {
                steam.close()
            }
            // The bytes are decoded as UTF-8 with every NUL character removed; a null body leaves
            // the result empty.
            steamContent = String(out.toByteArray(),Charsets.UTF_8).replace("\u0000","")
            logd(steamContent)
        }
        return steamContent
    }
}
