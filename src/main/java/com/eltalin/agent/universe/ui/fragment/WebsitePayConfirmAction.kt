/*
 * Confirms the website-pay dialog. Without loaded settings nothing happens and the dialog stays
 * open. With them, the fragment is flagged to show its website-pay dialog on the next resume, a
 * non-null websitePath is filled by AppStore.fillTemplate and opened in a titled web view, and the
 * dialog closes even when the path is null.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.R
import app.dialog.NormalDialog
import app.util.AppStore

class WebsitePayConfirmAction(private val fragment: BuyFragment) :
    (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        val setting = fragment.sysSettingModel
        if (setting != null) {
                fragment.shouldShowDialog = true
                val websitePath = setting.websitePath
                if (websitePath != null) {
                    fragment.openWebViewWithTitleRes(
                        R.string.title_web_view,
                        AppStore.fillTemplate(websitePath)
                    )
                }
                dialog.dismiss()
            }

    }
}
