/*
 * Sends a promo code to the voucher redemption endpoint; the result is typed Any, so callers get
 * no model fields to read.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.eltalin.agent.universe.app.network.getApiService
import com.eltalin.agent.universe.app.network.getHttpRequestManger

/**
 * 请求接口
 */
suspend fun redeemPromoCodeRequest(
    code: String

): Any{
    val mHttpManager = getHttpRequestManger()
    val mApiService = getApiService()

    return mApiService.redeemVoucherCode(code)

}
