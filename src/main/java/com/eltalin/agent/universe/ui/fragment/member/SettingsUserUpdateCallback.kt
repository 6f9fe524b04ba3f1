/*
 * Stores the updated user in the app-wide view model first, then leaves the screen by navigating
 * up.
 */
package com.eltalin.agent.universe.ui.fragment.member

import com.dorrafen.jetpackmvvm.ext.nav
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.data.model.bean.User

internal class SettingsUserUpdateCallback(private val fragment:SettingsFragment) : (User) -> Unit {
    override fun invoke(user:User) {
        appViewModel.updateUser(user)
        fragment.nav().navigateUp()
    }
}
