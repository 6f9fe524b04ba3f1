package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.ui.fragment.GroupAdminFragment
import com.eltalin.agent.universe.ui.fragment.`GroupAdminFragment$createObserver$1$1`
import com.eltalin.agent.universe.ui.fragment.`GroupAdminFragment$createObserver$1$2`
import com.eltalin.agent.universe.ui.fragment.`GroupAdminFragment$createObserver$2$1`
import com.eltalin.agent.universe.ui.fragment.`GroupAdminFragment$createObserver$2$2`

/**
 * Observers registered by [GroupAdminFragment]; [kind] selects which one runs.
 */
class GroupAdminFragmentObserver(val fragment: GroupAdminFragment, val kind: Int) : Observer<Any?> {

    /**
     * Both branches differ only in the callback pair. kind 0 uses the $1 pair, and any other kind
     * uses the $2 pair.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Erasure means only the ResultState class is checked, not the type of its
                // payload.
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `GroupAdminFragment$createObserver$1$1`(fragment),
                    `GroupAdminFragment$createObserver$1$2`(fragment)
                )
            }
            else -> {
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `GroupAdminFragment$createObserver$2$1`(fragment),
                    `GroupAdminFragment$createObserver$2$2`(fragment)
                )
            }
        }
    }
}
