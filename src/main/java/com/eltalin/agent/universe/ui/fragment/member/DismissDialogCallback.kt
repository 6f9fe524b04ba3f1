/*
 * Dialog button action that only dismisses the dialog, used for cancel.
 */
package com.eltalin.agent.universe.ui.fragment.member

import app.dialog.NormalDialog

internal object DismissDialogCallback : (NormalDialog) -> Unit {
    override fun invoke(dialog:NormalDialog) {
        dialog.dismiss()
    }
}
