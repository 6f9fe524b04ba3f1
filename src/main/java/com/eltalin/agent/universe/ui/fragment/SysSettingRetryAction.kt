/*
 * Sends the settings request again; the result comes back through the fragment's sysSetting
 * observer.
 */
package com.eltalin.agent.universe.ui.fragment

class SysSettingRetryAction(private val fragment: GuidePageFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestSysSettingViewModel.requestSysSetting()
    }

}
