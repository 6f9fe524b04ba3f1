/*
 * Passes a refreshed user to the shared app view model's updateUser, then continues with
 * loadVirtualLocations.
 */
package com.eltalin.agent.universe.ui.activity

import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.data.model.bean.User

class UserInfoLoadSuccessHandler(private val activity: WelcomeActivity) : (User) -> Unit {


    override fun invoke(user: User) {
        appViewModel.updateUser(user)
        activity.loadVirtualLocations()

    }
}
