/*
 * Failure callback for the system-settings request; it takes no action on the exception.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException

object SysSettingError : (AppException) -> Unit {
    override fun invoke(exception: AppException) {

    }
}
