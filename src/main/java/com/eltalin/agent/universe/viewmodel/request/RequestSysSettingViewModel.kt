/*
 * Loads server system settings and checks the app version. Settings go through requestNoCheck into
 * the sysSetting LiveData for observers. The version check instead delivers to callbacks given per
 * call: checkVersionRequest's string body is parsed by CheckVersionSuccessHandler, and failures go
 * through CheckVersionErrorHandler.
 */
package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.app.network.apiService
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.data.model.bean.AppCheckVersionModel
import com.eltalin.agent.universe.data.model.bean.SysSettingModel

class RequestSysSettingViewModel : BaseViewModel() {

    var sysSetting = MutableLiveData<ResultState<SysSettingModel>>()

    /**
     * showLoading only switches the loading dialog; the result reaches sysSetting either way.
     */
    fun requestSysSetting(showLoading: Boolean = true) {
        requestNoCheck(
            block = { apiService.getSysSettings() },
            resultState = sysSetting,
            isShowDialog = showLoading,
            loadingMessage = ""
        )
    }

    /** Reads latest.json from the download host. */
    fun checkVersion(success: (AppCheckVersionModel) -> Unit, error: (AppException) -> Unit) {
        requestNoCheck({ checkVersionRequest() }, CheckVersionSuccessHandler(success), CheckVersionErrorHandler(error))
    }
}
