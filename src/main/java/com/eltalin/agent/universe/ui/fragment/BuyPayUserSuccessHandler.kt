/*
 * After a subscription succeeds, puts the returned User into the shared user info and sets the
 * LiveData again so its observers see the change, then calls navigateUp2.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.User

class BuyPayUserSuccessHandler(private val fragment: BuyFragment) : (User) -> Unit {
    override fun invoke(it: User) {
        "订阅成功".logd()
        getAppViewModel().userInfoLiveData.apply {
            val userInfo = this.value
            userInfo?.user = it
            this.setValue(userInfo)
        }
        fragment.navigateUp2()
    }
}
