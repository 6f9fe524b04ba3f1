/*
 * Fetches the VirtualLocationListModel from the API service with no request parameters;
 * RqHostsViewModel calls it to fill virtualLocationList.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.getApiService
import com.eltalin.agent.universe.app.network.getHttpRequestManger
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel

/**
 * 请求接口
 */
suspend fun getVirtualLocationsCompletion(): VirtualLocationListModel {
    val mHttpManager = getHttpRequestManger()
    val mApiService = getApiService()
    return mApiService.getVirtualLocations()
}
