package com.eltalin.agent.universe.ui.fragment

class BuyFragmentCreateObserver321(private val fragment: BuyFragment) : () -> Unit {
    /**
     * Dismissing the error message requests the settings again.
     */
    override fun invoke() {
        fragment.requestSysSettingViewModel.requestSysSetting()

    }
}
