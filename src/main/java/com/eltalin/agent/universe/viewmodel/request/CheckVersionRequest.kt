/*
 * Fetches latest.json by appending it directly to the download URL, with no separator added.
 */
package com.eltalin.agent.universe.viewmodel.request

import app.util.AppStore
import com.eltalin.agent.universe.app.network.httpRequestManger

suspend fun checkVersionRequest() = httpRequestManger.getFileSteamContent("${AppStore.getDownloadUrl()}latest.json")
