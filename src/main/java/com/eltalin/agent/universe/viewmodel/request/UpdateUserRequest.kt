/*
 * Calls the HTTP manager's updateUser with a nullable status and returns its User; RqPayViewModel
 * passes null.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.getHttpRequestManger
import com.eltalin.agent.universe.data.model.bean.User

/**
 * 请求接口
 */
suspend fun updateUserRequest(
   status: Int?

): User{
    val mHttpManager = getHttpRequestManger()


    return mHttpManager.updateUser(status)

}
