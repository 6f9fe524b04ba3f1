/*
 * When payUtils' pay view model returns a user, this handler marks the first run done in the
 * leap_vpn store, passes the user to the app view model, and opens MainActivity.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.tencent.mmkv.MMKV

class PayUserSuccessHandler(private val fragment: GuidePageFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        MMKV.mmkvWithID("leap_vpn").encode("first", false)
        getAppViewModel().updateUser(user)
        fragment.startActivityWithBundle(MainActivity::class.java, null, true)
    }

}
