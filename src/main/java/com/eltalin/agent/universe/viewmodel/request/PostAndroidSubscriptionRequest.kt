/*
 * Posts a list of PurchaseResult records to the subscription endpoint and returns the
 * AndroidSubscriptionModel the server answers with.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.app.network.getApiService
import com.eltalin.agent.universe.app.network.getHttpRequestManger
import com.eltalin.agent.universe.data.model.bean.AndroidSubscriptionModel
import com.eltalin.agent.universe.data.model.bean.PurchaseResult
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 请求接口
 */
suspend fun postAndroidSubscriptionRequest(
    json: List<PurchaseResult>
): AndroidSubscriptionModel{
    val mHttpManager = getHttpRequestManger()
    val mApiService = getApiService()
    val raw = json.toJson()
    // The map-based requests go through toRequestBody, but this one serializes the list with
    // toJson and wraps the string directly as a UTF-8 JSON body.
    val body : RequestBody =RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"), raw)
    return mApiService.createAndroidSubscription(body)

}
