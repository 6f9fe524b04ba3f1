package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.ui.fragment.CreateAccountFragment
import com.eltalin.agent.universe.ui.fragment.`CreateAccountFragment$createObserver$1$1`
import com.eltalin.agent.universe.ui.fragment.`CreateAccountFragment$createObserver$1$2`
import com.eltalin.agent.universe.ui.fragment.`CreateAccountFragment$createObserver$2$1`
import com.eltalin.agent.universe.ui.fragment.`CreateAccountFragment$createObserver$2$2`

/**
 * Observers registered by [CreateAccountFragment]; [kind] selects which one runs.
 */
class CreateAccountFragmentObserver(val fragment: CreateAccountFragment, val kind: Int) : Observer<Any?> {

    /**
     * Both branches differ only in the callback pair passed to parseState. kind 0 uses the $1
     * pair, and every other kind uses the $2 pair.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a ResultState throws ClassCastException here.
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `CreateAccountFragment$createObserver$1$1`(fragment),
                    `CreateAccountFragment$createObserver$1$2`(fragment)
                )
            }
            else -> {
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `CreateAccountFragment$createObserver$2$1`(fragment),
                    `CreateAccountFragment$createObserver$2$2`(fragment)
                )
            }
        }
    }
}
