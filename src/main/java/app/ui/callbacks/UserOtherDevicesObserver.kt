/*
 * One observer class serves the other-devices screen, and index chooses how onChanged treats the
 * value. Index 0 hands a list result to parseState, and any other index hands it a result of any
 * type, each together with two callbacks.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.ui.fragment.member.OtherDevicesErrorCallback
import com.eltalin.agent.universe.ui.fragment.member.OtherDevicesFailureCallback
import com.eltalin.agent.universe.ui.fragment.member.OtherDevicesListCallback
import com.eltalin.agent.universe.ui.fragment.member.OtherDevicesNoopCallback
import com.eltalin.agent.universe.ui.fragment.member.UserOtherDevicesFragment

class UserOtherDevicesObserver(
    val fragment: UserOtherDevicesFragment,
    val index: Int,
) : Observer<Any> {
    /**
     * A value that is not a ResultState throws ClassCastException at the cast.
     */
    override fun onChanged(value: Any) {
        when (index) {
            0 -> fragment.parseState(
                value as ResultState<List<*>>,
                OtherDevicesListCallback(fragment),
                OtherDevicesErrorCallback(fragment),
            )
            else -> fragment.parseState(
                value as ResultState<Any>,
                OtherDevicesNoopCallback,
                OtherDevicesFailureCallback(fragment),
            )
        }
    }
}
