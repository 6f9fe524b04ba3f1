/*
 * Redeems a promo code through redeemPromoCodeRequest and publishes the untyped Any result,
 * wrapped in a ResultState, to redeemPromoCodeResult for observers.
 */
package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState

class RqRedeemPromoCodeViewModel : BaseViewModel() {
    var redeemPromoCodeResult: MutableLiveData<ResultState<Any>> =
        MutableLiveData()

    fun redeemPromoCode(code: String) {
        requestNoCheck({ redeemPromoCodeRequest(code) }, redeemPromoCodeResult, true, "")
    }
}
