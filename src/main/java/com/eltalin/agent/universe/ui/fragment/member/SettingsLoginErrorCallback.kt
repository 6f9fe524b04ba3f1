/*
 * Error action for the settings login request that maps the exception's errorMsg through
 * ErrorMessageMapper and shows the localized text.
 */
package com.eltalin.agent.universe.ui.fragment.member

import app.util.ErrorMessageMapper
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

internal class SettingsLoginErrorCallback(private val fragment:SettingsFragment) : (AppException) -> Unit {
    override fun invoke(throwable:AppException) {
        fragment.showMessage(ErrorMessageMapper.localizeError(throwable.errorMsg))
    }
}
