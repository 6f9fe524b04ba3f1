package com.eltalin.agent.universe.ui.fragment

import app.dialog.NormalDialog

class BuyFragmentProxyClickToNextDialog2 :
    (NormalDialog) -> Unit {
    /**
     * Cancel action: closes the dialog with no other effect.
     */
    override fun invoke(o: NormalDialog) {
        o.dismiss()
    }
}
