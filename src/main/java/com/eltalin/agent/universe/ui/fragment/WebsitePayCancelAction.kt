/*
 * Closes the dialog it is given and does nothing else.
 */
package com.eltalin.agent.universe.ui.fragment

import app.dialog.NormalDialog

class WebsitePayCancelAction :
    (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.dismiss()
    }
}
