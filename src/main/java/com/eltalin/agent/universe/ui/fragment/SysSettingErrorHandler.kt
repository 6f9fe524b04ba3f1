/*
 * When the settings request fails, this handler shows the error code and message, with a positive
 * action that repeats the request through SysSettingRetryAction.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class SysSettingErrorHandler(private val fragment: GuidePageFragment) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        fragment.showMessage("settingModel:${exception.errCode}-${exception.errorMsg}", positiveAction = SysSettingRetryAction(fragment))
    }

}
