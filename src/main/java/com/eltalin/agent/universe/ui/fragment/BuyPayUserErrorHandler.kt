/*
 * Handles a failed pay-utility user-info request by logging the exception, then showing it as
 * formatted by ErrorFormatter with a "userInfo:" prefix and '-'.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import com.eltalin.agent.universe.app.ext.showMessage
import app.format.ErrorFormatter

class BuyPayUserErrorHandler(private val fragment: BuyFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ("AppException payUtil userinfo: " + it).logd()

        fragment.showMessage(ErrorFormatter.format(it, StringBuilder("userInfo:"), '-'))
    }
}
