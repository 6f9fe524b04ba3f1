/*
 * One observer class serves several settings-screen streams, and index chooses how onChanged reads
 * the value. Index 0 copies the user's type and group email into the view model's fields. Index 1
 * hands a user result to parseState, and any other index hands it a string result, each together
 * with two callbacks.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment
import com.eltalin.agent.universe.ui.fragment.member.SettingsLoginErrorCallback
import com.eltalin.agent.universe.ui.fragment.member.SettingsRetryCallback
import com.eltalin.agent.universe.ui.fragment.member.SettingsUserErrorCallback
import com.eltalin.agent.universe.ui.fragment.member.SettingsUserUpdateCallback

class SettingsObserver(
    val fragment: SettingsFragment,
    val index: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            //监听用户信息变更
            0 -> with(fragment) {
                // A null model or a null user sets both fields to null.
                val userInfoModel = value as UserInfoModel?
                val user = userInfoModel?.user
                mViewModel.settingsState.set(user?.type)
                mViewModel.accountName.set(user?.groupEmail)
            }
            1 -> fragment.parseState(
                value as ResultState<User>,
                SettingsUserUpdateCallback(fragment),
                SettingsUserErrorCallback,
            )
            else -> fragment.parseState(
                value as ResultState<String>,
                SettingsRetryCallback(fragment),
                SettingsLoginErrorCallback(fragment),
            )
        }
    }
}
