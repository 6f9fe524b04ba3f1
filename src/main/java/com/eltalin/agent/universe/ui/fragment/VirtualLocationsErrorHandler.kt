/*
 * Reports a failed virtual-location request by showing a message on the fragment with the vlcs
 * prefix, error code and error text.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

class VirtualLocationsErrorHandler(private val fragment: ChooseProxyFragment) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        fragment.showMessage("vlcs:${e.errCode}-${e.errorMsg}")
    }
}
