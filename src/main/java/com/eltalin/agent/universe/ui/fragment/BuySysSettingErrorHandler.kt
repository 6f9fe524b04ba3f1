/*
 * Shows a failed system-settings request, formatted with a "settingModel:" prefix, with
 * BuySysSettingRetryAction as the positive action so the user can request the settings again.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage
import app.format.ErrorFormatter

class BuySysSettingErrorHandler(private val fragment: BuyFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showMessage(
            ErrorFormatter.format(it, StringBuilder("settingModel:"), '-'),
            positiveAction = BuySysSettingRetryAction(fragment)
        )

    }
}
