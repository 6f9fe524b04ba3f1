/*
 * Success callback that writes the first promo code from a PromoCodeResultModel into the given
 * dialog's message text.
 */
package com.eltalin.agent.universe.ui.dialog

import com.eltalin.agent.universe.data.model.bean.PromoCodeResultModel

import app.dialog.LoginOtherDevicesDialog

class PromoCodeResultHandler(
    private val dialog: LoginOtherDevicesDialog,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {

        val model = it as PromoCodeResultModel

        // A null or empty codes list leaves the text unchanged.
        if (!model.codes.isNullOrEmpty()) {
            dialog.mDatabind.messageText.text =
                model.codes[0].code
        }
    }
}
