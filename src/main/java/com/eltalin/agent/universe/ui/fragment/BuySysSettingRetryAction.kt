/*
 * Requests the system settings again; the result comes back through the LiveData the fragment
 * observes.
 */
package com.eltalin.agent.universe.ui.fragment

class BuySysSettingRetryAction(private val fragment: BuyFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestSysSettingViewModel.requestSysSetting()

    }
}
