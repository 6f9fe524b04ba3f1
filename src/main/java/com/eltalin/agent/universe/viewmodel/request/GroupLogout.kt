/*
 * Sends the group logout request through apiService with no body or parameters.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger

suspend fun groupLogout() = httpRequestManger.let { apiService.groupLogout() }
