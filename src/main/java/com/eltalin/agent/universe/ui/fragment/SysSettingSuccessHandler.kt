/*
 * Stores the settings as JSON under key_sys_setting in the leap_vpn store, then copies five of
 * their fields into the fragment's view model. useWithLimit goes into secondStatus, which controls
 * the last-page visibility switch in onPageSelected.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.tencent.mmkv.MMKV

class SysSettingSuccessHandler(private val fragment: GuidePageFragment) : (SysSettingModel) -> Unit {
    override fun invoke(model: SysSettingModel) {
        MMKV.mmkvWithID("leap_vpn").encode("key_sys_setting", model.toJson())
        with(fragment.mViewModel) {
            firstStatus.set(model.rdc)
            secondStatus.set(model.useWithLimit)
            titleText.set(model.freePremiumTrial)
            descriptionText.set(model.monthlytrial_price)
            buttonText.set(model.yearlytrial_price)
        }

    }

}
