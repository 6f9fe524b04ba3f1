/*
 * Posts purchases to the server and reports the outcome through callbacks the caller supplies. A
 * separate method requests the user again and publishes it to userResult for observers.
 */
package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.PurchaseResult
import com.eltalin.agent.universe.data.model.bean.User

class RqPayViewModel : BaseViewModel() {

    var userResult: MutableLiveData<ResultState<User>> =
        MutableLiveData()

    init {
        MutableLiveData<Any>()
    }

    /** Sends the purchases to the server. */
    fun postAndroidSubscription(
        purchases: List<PurchaseResult>,
        success: AndroidSubscriptionSuccessHandler,
        error: AndroidSubscriptionErrorHandler
    ) {
        // This requestNoCheck overload reports through the success and error callbacks instead of
        // a LiveData, so nothing here stores the subscription result.
        requestNoCheck({ postAndroidSubscriptionRequest(purchases) }, success, error)
    }

    /** Refreshes the user, whose subscription the server has just extended, into userResult. */
    fun updateUser() {
        // updateUserRequest gets a null status, and the User it returns reaches userResult wrapped
        // in a ResultState.
        requestNoCheck({ updateUserRequest(null) }, userResult)
    }

}
