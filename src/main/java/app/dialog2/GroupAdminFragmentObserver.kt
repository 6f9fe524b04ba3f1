/*
 * Handles two request results for GroupAdminFragment through parseState. Kind 0 sends a
 * registration state to onRegisterResp, and other kinds send a user state to onUserResp.
 */
package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import app.util.ErrorMessageMapper
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.ui.fragment.GroupAdminFragment

/**
 * Observers registered by [GroupAdminFragment]; [kind] selects which one runs.
 */
class GroupAdminFragmentObserver(val fragment: GroupAdminFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A failed registration shows the message mapped by ErrorMessageMapper, while the
                // user-update branch below shows the code and message unmapped.
                val state = value as ResultState<Any>
                fragment.parseState(
                    state,
                    fragment::onRegisterResp,
                    { fragment.showMessage(ErrorMessageMapper.localizeError(it.errorMsg)) }
                )
            }
            else -> {
                val state = value as ResultState<User>
                fragment.parseState(
                    state,
                    fragment::onUserResp,
                    { fragment.showMessage("updateUser:${it.errCode}-${it.errorMsg}") }
                )
            }
        }
    }
}
