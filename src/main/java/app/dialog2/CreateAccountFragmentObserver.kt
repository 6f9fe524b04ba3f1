/*
 * Sends two request results for CreateAccountFragment through parseState. Kind 0 is a registration
 * result and any other kind is a user update. On success, the fragment's onRegisterResp or
 * onUserResp is called by method reference.
 */
package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import app.util.ErrorMessageMapper
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.ui.fragment.CreateAccountFragment

/**
 * Observers registered by [CreateAccountFragment]; [kind] selects which one runs.
 */
class CreateAccountFragmentObserver(val fragment: CreateAccountFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A registration error shows only the text ErrorMessageMapper returns for the
                // server message, without the error code.
                val state = value as ResultState<Any>
                fragment.parseState(
                    state,
                    fragment::onRegisterResp,
                    { fragment.showMessage(ErrorMessageMapper.localizeError(it.errorMsg)) }
                )
            }
            else -> {
                // A user-update error shows the raw code and message after an updateUser: prefix,
                // and that text is not localized.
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
