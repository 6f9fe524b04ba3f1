/*
 * Success callback for the user request that puts the new user into the app-wide user info
 * LiveData.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.data.model.bean.User

/*
 * UserUpdater - Updates application user data from server response
 */
object UserUpdater : (User) -> Unit {
    override fun invoke(user: User) {
        // Mutates the held object, then assigns it back so observers are notified; when nothing is
        // held, apply yields null and null is assigned.
        appViewModel.userInfoLiveData.value?.apply {
            this.user = user
        }.also {
            appViewModel.userInfoLiveData.value = it
        }
    }
}
