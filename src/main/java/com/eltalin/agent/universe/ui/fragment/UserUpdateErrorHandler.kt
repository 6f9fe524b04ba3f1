/*
 * Reports a failed user update by showing a message on the fragment with the updateUser prefix,
 * error code and error text.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class UserUpdateErrorHandler(private val fragment: ChooseProxyFragment) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        fragment.showMessage("updateUser:${e.errCode}-${e.errorMsg}")
    }
}
