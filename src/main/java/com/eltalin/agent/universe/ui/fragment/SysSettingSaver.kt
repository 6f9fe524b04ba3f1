/*
 * Stores each successful system-settings result as JSON in a named MMKV store.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.tencent.mmkv.MMKV

object SysSettingSaver : (SysSettingModel) -> Unit {
    override fun invoke(setting: SysSettingModel) {
        // Each save overwrites the previous value under the same key.
        MMKV.mmkvWithID("leap_vpn").encode("key_sys_setting", setting.toJson())
    }
}
