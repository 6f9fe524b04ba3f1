/*
 * Error action for the device list: shows the exception through ErrorFormatter, and the message's
 * positive action calls getDeviceList again, so confirming retries the same load.
 */
package com.eltalin.agent.universe.ui.fragment.member

import app.format.ErrorFormatter
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage

internal class OtherDevicesFailureCallback(private val fragment:UserOtherDevicesFragment) : (AppException) -> Unit {
    override fun invoke(ex:AppException) {
        fragment.showMessage(ErrorFormatter.format(ex, StringBuilder("devices:"), '-'),
            positiveAction = { fragment.otherDevicesViewModel.getDeviceList() })
    }
}
