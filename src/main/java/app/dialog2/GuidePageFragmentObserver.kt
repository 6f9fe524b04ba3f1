package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.ui.fragment.GuidePageFragment
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$2$1`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$2$2`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$3$1`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$3$2`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$4$1`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$4$2`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$5$1`
import com.eltalin.agent.universe.ui.fragment.`GuidePageFragment$createObserver$5$2`

/**
 * Observers registered by [GuidePageFragment]; [kind] selects which one runs.
 */
class GuidePageFragmentObserver(val fragment: GuidePageFragment, val kind: Int) : Observer<Any?> {

    /**
     * Each kind maps to the callback pair numbered one higher. For example, kind 0 uses $2, kind 1
     * uses $3 and kind 2 uses $4. Any kind above 2, such as 7, falls to the $5 pair.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Every branch casts to ResultState, so a value of another type throws
                // ClassCastException.
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `GuidePageFragment$createObserver$2$1`(fragment),
                    `GuidePageFragment$createObserver$2$2`(fragment)
                )
            }
            1 -> {
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `GuidePageFragment$createObserver$3$1`(fragment),
                    `GuidePageFragment$createObserver$3$2`(fragment)
                )
            }
            2 -> {
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `GuidePageFragment$createObserver$4$1`(fragment),
                    `GuidePageFragment$createObserver$4$2`(fragment)
                )
            }
            else -> {
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `GuidePageFragment$createObserver$5$1`(fragment),
                    `GuidePageFragment$createObserver$5$2`(fragment)
                )
            }
        }
    }
}
