/*
 * Asks the server to start a group password reset, sending only the email in the request body.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger

suspend fun requestPasswordReset(email: String) = apiService.requestGroupPasswordReset(
    httpRequestManger.toRequestBody(mapOf(Pair("email", email)))
)
