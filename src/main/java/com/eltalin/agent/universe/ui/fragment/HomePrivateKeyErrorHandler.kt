package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.getAppViewModel

/**
 * The private key request failed (observer kind 2, a PrivateKeyErrorHandler): a null key makes
 * observer kind 6 switch the toggle off and say so.
 */
object HomePrivateKeyErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        logd("privateKey: ${e.errCode}-${e.errorMsg}")
        getAppViewModel().privateKeyLiveData.value = null
    }
}
