/*
 * Ignores a failed user refresh and continues with loadVirtualLocations, the same as after a
 * success.
 */
package com.eltalin.agent.universe.ui.activity

import com.dorrafen.jetpackmvvm.network.AppException

class UserInfoLoadErrorHandler(private val activity: WelcomeActivity) : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        activity.loadVirtualLocations()
    }
}
