/*
 * Handles a failed user fetch from payUtils' pay view model: it logs the exception, then shows its
 * error code and message on the guide page.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class PayUserErrorHandler(private val fragment: GuidePageFragment) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        logd("AppException guide pay userinfo: $exception")
        fragment.showMessage("userInfo:${exception.errCode}-${exception.errorMsg}")
    }

}
