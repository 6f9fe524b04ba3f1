/*
 * Sends a group login request whose body is built by httpRequestManger.toRequestBody from a map
 * with email and password keys.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger

suspend fun groupLogin(email: String, password: String) = apiService.groupLogin(
    httpRequestManger.toRequestBody(
        mapOf(
            Pair("email", email),
            Pair("password", password)
        )
    )
)
