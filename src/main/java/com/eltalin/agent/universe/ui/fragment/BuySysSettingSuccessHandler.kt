/*
 * Keeps the loaded settings on the fragment, where WebsitePayConfirmAction reads them, and copies
 * rdc and the monthly and yearly trial prices into the view model the layout is bound to.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.data.model.bean.SysSettingModel

class BuySysSettingSuccessHandler(private val fragment: BuyFragment) :
    (SysSettingModel) -> Unit {
    override fun invoke(it: SysSettingModel) {
        fragment.sysSettingModel = it
        fragment.mViewModel.rdc.set(it.rdc)
        fragment.mViewModel.monthlyTrialPrice.set(it.monthlytrial_price)
        fragment.mViewModel.yearlyTrialPrice.set(it.yearlytrial_price)

    }
}
