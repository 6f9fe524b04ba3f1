/*
 * Drives the account screens' network calls. Sign-in and registration build JSON request bodies
 * and run them through requestNoCheck, which fills loginResult. Both updateUser overloads send an
 * optional status through httpRequestManger and report the outcome either into userResult or to
 * callbacks the caller supplies. Login relies on the email and password already saved in AppStore,
 * so they must be stored before it is called. Registration and login share loginResult, so one
 * observer handles the outcome of both.
 */
package com.eltalin.agent.universe.viewmodel.request

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.app.network.apiService
import com.eltalin.agent.universe.app.network.httpRequestManger
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import java.util.Locale
import java.util.TimeZone
import app.util.AppStore

class RqRegisterLoginViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<ResultState<UserInfoModel>>()
    val userResult = MutableLiveData<ResultState<User>>()

    /**
     * A call with only a status resolves to this overload rather than the callback one. A null
     * status is passed through unchanged, and needLoading false keeps the progress dialog hidden.
     */
    fun updateUser(status: Int? = null, needLoading: Boolean = true) {
        requestNoCheck({ httpRequestManger.updateUser(status) }, userResult, isShowDialog = needLoading)
    }

    fun login() {
        // Both credentials come from local storage, not parameters. Whatever AppStore returns for
        // an entry that was never saved is sent as is.
        val email = AppStore.getUserEmail()
        val password = AppStore.getString("key_user_password")

        requestNoCheck({
            val request = httpRequestManger.toRequestBody(mapOf(
                "email" to email,
                "password" to password
            ))

            apiService.userLogin(request)
        }, loginResult, isShowDialog = true)
    }

    fun register(email: String, password: String) {
        requestNoCheck({
            // Device details sent with the account; each one falls back if it can't be read
            var mobileName = "Android"
            try {
                mobileName = Settings.Secure.getString(appContext.contentResolver, "bluetooth_name")
            } catch (e: Throwable) {
                logd("register username exception ${e.message}")
            }

            // If reading fails, an empty string is sent for this field and the two below, so the
            // request always carries every key.
            var osVersion = ""
            try {
                osVersion = "${Build.BRAND} ${Build.VERSION.RELEASE}"
            } catch (e: Throwable) {
                logd("register osVersion exception ${e.message}")
            }

            var timeZone = ""
            try {
                timeZone = TimeZone.getDefault().id
            } catch (e: Throwable) {
                logd("register timeZone exception ${e.message}")
            }

            var countryCode = ""
            try {
                countryCode = Locale.getDefault().country
            } catch (e: Throwable) {
                logd("register countryCode exception ${e.message}")
            }

            val request = httpRequestManger.toRequestBody(mapOf(
                "email" to email,
                "password" to password,
                "username" to mobileName,
                "osVersion" to osVersion,
                "timeZone" to timeZone,
                "countryCode" to countryCode,
            ))

            apiService.registerUser(request)
        }, loginResult, isShowDialog = true)
    }

    /**
     * This sends the same request as the LiveData overload, but the outcome goes straight to the
     * given lambdas and userResult is left untouched.
     */
    fun updateUser(status: Int?, success: (User) -> Unit, error: (AppException) -> Unit) {
        requestNoCheck({ httpRequestManger.updateUser(status) }, { success(it) }, { error(it) })
    }

}
