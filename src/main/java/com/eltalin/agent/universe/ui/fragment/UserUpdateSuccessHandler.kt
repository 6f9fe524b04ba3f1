/*
 * Handles a successful user update. It stores the user in appViewModel, then reads the user JSON
 * saved in MMKV under "user" and compares its expiry time with the current time in milliseconds.
 * Expired users go to the main fragment; others continue to selectLocation with the location given
 * at construction.
 */
package com.eltalin.agent.universe.ui.fragment

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV

class UserUpdateSuccessHandler(private val fragment: ChooseProxyFragment,
                               private val model: LocationModel) : (User) -> Unit {
    override fun invoke(user: User) {
        appViewModel.updateUser(user)
        val jsonString = MMKV.mmkvWithID("leap_vpn").decodeString("user")
        val userInfoModel =
            if (TextUtils.isEmpty(jsonString)) null else GsonUtils.fromJson(jsonString, UserInfoModel::class.java) as UserInfoModel?
        val expiredAt = userInfoModel?.user?.expiredAt ?: 0L
        // Membership no longer valid: go back to the main screen instead of switching location
        if (expiredAt <= System.currentTimeMillis()) {
            fragment.nav().navigateAction(
                R.id.main_fragment,
                MainFragmentArgs.Builder().setIsShowToolBar(true).build().toBundle()
            )
            return
        }
        fragment.selectLocation(model)
    }
}
