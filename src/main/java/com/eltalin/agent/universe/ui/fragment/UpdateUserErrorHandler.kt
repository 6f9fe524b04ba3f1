/*
 * When the user update started by skip fails, this handler shows the error code and message, and
 * the guide stays open.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class UpdateUserErrorHandler(private val fragment: GuidePageFragment) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        fragment.showMessage("updateUser:${exception.errCode}-${exception.errorMsg}")
    }

}
