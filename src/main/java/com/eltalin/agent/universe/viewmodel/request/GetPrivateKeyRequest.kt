/*
 * Requests a PrivateKeyModel for a host and protocol, tagging the request with the id of the user
 * cached in MMKV.
 */
package com.eltalin.agent.universe.viewmodel.request

import android.text.TextUtils
import com.google.gson.Gson
import com.eltalin.agent.universe.app.network.getApiService
import com.eltalin.agent.universe.app.network.getHttpRequestManger
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV

/**
 * 请求接口
 */
suspend fun getPrivateKeyRequest(
    host: String,
    proto:String
): PrivateKeyModel{
    val mHttpManager = getHttpRequestManger()
    val mApiService = getApiService()
    // The user JSON comes from the leap_vpn MMKV store, and a missing or empty string leaves
    // userInfo null without calling Gson.
    val userJsonString = MMKV.mmkvWithID("leap_vpn").decodeString("user")
    var userInfo: UserInfoModel? = null
    if (!TextUtils.isEmpty(userJsonString)){
        userInfo= Gson().fromJson(userJsonString, UserInfoModel::class.java)
    }
    // With no cached user, or a missing user or id, userId is sent as an empty string.
    val  userId= userInfo?.user?.id ?: ""
    val  params =mapOf(
        Pair ( "userId", userId),
        Pair ( "host", host),
        Pair ( "p", proto),

        )
    val body = mHttpManager.toRequestBody(params)
    return mApiService.createPrivateKey(body)

}
