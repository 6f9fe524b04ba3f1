/*
 * After skip's user update succeeds, this handler gives the user to the app view model, marks the
 * first run done in the leap_vpn store, and opens MainActivity.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.tencent.mmkv.MMKV

class UpdateUserSuccessHandler(private val fragment: GuidePageFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        getAppViewModel().updateUser(user)
        MMKV.mmkvWithID("leap_vpn").encode("first", false)
        fragment.startActivityWithBundle(MainActivity::class.java, null, true)
    }

}
