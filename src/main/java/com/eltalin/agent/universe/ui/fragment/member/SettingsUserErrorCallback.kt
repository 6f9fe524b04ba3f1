/*
 * Error action that does nothing, so the exception is dropped silently.
 */
package com.eltalin.agent.universe.ui.fragment.member

import com.dorrafen.jetpackmvvm.network.AppException

internal object SettingsUserErrorCallback : (AppException) -> Unit {
    override fun invoke(throwable:AppException) {
    }
}
