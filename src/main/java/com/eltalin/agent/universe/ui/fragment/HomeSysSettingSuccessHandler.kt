package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.data.model.bean.SysSettingModel

/**
 * New system settings (observer kind 4): stored, then the EPM line, which reads them and refreshes
 * on userStatus, is refreshed.
 */
class HomeSysSettingSuccessHandler(private val fragment: HomeFragment) : (SysSettingModel) -> Unit {
    override fun invoke(setting: SysSettingModel) {
        SysSettingSaver(setting)
        fragment.mViewModel.userStatus.notifyChange()
    }
}
