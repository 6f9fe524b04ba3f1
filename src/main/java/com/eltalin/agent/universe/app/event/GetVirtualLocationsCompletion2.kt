/*
 * Suspends while apiService fetches the virtual locations and returns that call's result.
 */
package com.eltalin.agent.universe.app.event

import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger

suspend fun getVirtualLocationsCompletion2() = httpRequestManger.let { apiService.getVirtualLocations() }
