/*
 * Shows a failed user refresh as a code and message prefixed with updateUser; the positive action
 * retries by calling updateUser again.
 */
package com.eltalin.agent.universe.ui.fragment.member

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class ReferFriendsErrorHandler(private val fragment: ReferFriendsFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showMessage("updateUser:${it.errCode}-${it.errorMsg}", positiveAction = {
            fragment.viewModel.updateUser()
        })
    }
}
