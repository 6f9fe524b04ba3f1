/*
 * Sends a support issue made of email, name, content and a numeric type, and returns the server's
 * SingleResultModel.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.getApiService
import com.eltalin.agent.universe.app.network.getHttpRequestManger
import com.eltalin.agent.universe.data.model.bean.SingleResultModel

/**
 * 请求接口
 */
suspend fun postIssueRequest(
    email: String,
    name: String,
    content: String,
    type: Int
): SingleResultModel{
    val mHttpManager = getHttpRequestManger()
    val mApiService = getApiService()
    // All four fields go into one map that toRequestBody turns into the body; type is put in as an
    // Int, not a string.
    val  params =mapOf(
        Pair ( "email", email),
        Pair ( "name",name),
        Pair ( "content", content),
        Pair ( "type", type),

       )
    val body = mHttpManager.toRequestBody(params)
    return mApiService.submitSupportRequest(body)

}
