/*
 * When loginResult succeeds, this handler writes the first-run flag as false to the leap_vpn store
 * and then opens MainActivity.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.tencent.mmkv.MMKV

class UserInfoSuccessHandler(private val fragment: GuidePageFragment) : (UserInfoModel) -> Unit {
    override fun invoke(userInfo: UserInfoModel) {
        MMKV.mmkvWithID("leap_vpn").encode("first", false)
        fragment.startActivityWithBundle(MainActivity::class.java, null, true)

    }

}
