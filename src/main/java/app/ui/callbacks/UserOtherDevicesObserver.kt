package app.ui.callbacks

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.ui.fragment.member.DevicesErrorCallback
import com.eltalin.agent.universe.ui.fragment.member.DevicesFailureCallback
import com.eltalin.agent.universe.ui.fragment.member.DevicesLoadingCallback
import com.eltalin.agent.universe.ui.fragment.member.DevicesSuccessCallback
import com.eltalin.agent.universe.ui.fragment.member.UserOtherDevicesFragment

class UserOtherDevicesObserver(
    val fragment: UserOtherDevicesFragment,
    val index: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Index 0 uses the success/error callbacks. Any other index uses the loading/failure
        // callbacks.
        when (index) {
            0 -> fragment.parseState(
                value as ResultState<String>,
                DevicesSuccessCallback(fragment),
                DevicesErrorCallback(fragment),
            )
            else -> fragment.parseState(
                value as ResultState<String>,
                DevicesLoadingCallback,
                DevicesFailureCallback(fragment),
            )
        }
    }
}
