/*
 * Handles a failed loginResult: it logs the exception, then shows its error code and message on
 * the guide page without leaving it.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class UserInfoErrorHandler(private val fragment: GuidePageFragment) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        logd("AppException guide userinfo: $exception")
        fragment.showMessage("userInfo:${exception.errCode}-${exception.errorMsg}")
    }

}
