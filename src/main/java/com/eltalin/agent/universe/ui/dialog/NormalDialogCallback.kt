/*
 * Casts its argument to NormalDialog and does nothing else, so other types throw.
 */
package com.eltalin.agent.universe.ui.dialog

import app.dialog.NormalDialog

object NormalDialogCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as NormalDialog
    }
}
