/*
 * On login success, stores the user as JSON and a login flag in MMKV, publishes the user to the
 * shared app view model, then continues with loadVirtualLocations.
 */
package com.eltalin.agent.universe.ui.activity

import com.google.gson.Gson
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV

class LoginSuccessHandler(private val activity: WelcomeActivity) : (UserInfoModel) -> Unit {


    override fun invoke(user: UserInfoModel) {
        MMKV.mmkvWithID("leap_vpn")
            .encode("user", Gson().toJson(user))
        MMKV.mmkvWithID("leap_vpn").encode("login", true)
        appViewModel.userInfoLiveData.value = user
        activity.loadVirtualLocations()

    }
}
