/*
 * Error action that drops the exception's details and shows only the generic failure string on the
 * devices fragment.
 */
package com.eltalin.agent.universe.ui.fragment.member

import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.ext.showMessage

internal class OtherDevicesErrorCallback(private val fragment:UserOtherDevicesFragment) : (AppException) -> Unit {
    override fun invoke(throwable:AppException) {
        fragment.showMessage(fragment.getString(R.string.fail))
    }
}
