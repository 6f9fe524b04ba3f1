/*
 * Runs group register, login, password reset and logout requests through requestNoCheck. Register,
 * login and reset all report into the one registerState LiveData, so an observer must know which
 * of them it started. Logout reports into logoutResult. Each member function shares its name with
 * a top-level request function in this package, so it calls that function by its full name.
 */
package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger
import java.util.Locale

class RqGroupAdminViewModel : BaseViewModel() {
    var registerState = MutableLiveData<ResultState<Any>>()

    /** Receives the group logout result. */
    var logoutResult = MutableLiveData<ResultState<Any>>()

    /** Registers a group owned by this user; the result goes to registerState. */
    fun addData(email: String, password: String) = groupRegister(email, password)

    fun groupLogin(email: String, password: String) {
        // The name is fully qualified because an unqualified groupLogin here would resolve to this
        // member and call itself.
        requestNoCheck({ com.eltalin.agent.universe.viewmodel.request.groupLogin(email, password) }, registerState, true, "")
    }

    fun requestPasswordReset(email: String) {
        requestNoCheck({ com.eltalin.agent.universe.viewmodel.request.requestPasswordReset(email) }, registerState, true, "")
    }

    fun groupLogout() {
        requestNoCheck({ com.eltalin.agent.universe.viewmodel.request.groupLogout() }, logoutResult, true, "")
    }

    fun groupRegister(email: String, password: String?) {
        requestNoCheck(
            block = {
                val country = Locale.getDefault().country

                val params = mutableMapOf(
                    Pair("email", email), Pair("countryCode", country)
                )
                if (password != null) {
                    // A null or blank password, such as "  ", is left out, so the body then
                    // carries only email and countryCode (for example "US").
                    if (!password.isBlank()) {
                        params["password"] = password
                    }
                }

                apiService.registerGroup(
                    httpRequestManger.toRequestBody(params)
                )
            }, resultState = registerState, isShowDialog = true, loadingMessage = ""
        )
    }

}
