/*
 * Ignores its argument and reruns the user update on the login view model.
 */
package com.eltalin.agent.universe.ui.fragment.member

internal class SettingsRetryCallback(private val fragment:SettingsFragment) : (Any) -> Unit {
    override fun invoke(value:Any) {
        fragment.loginViewModel.updateUser()
    }
}
