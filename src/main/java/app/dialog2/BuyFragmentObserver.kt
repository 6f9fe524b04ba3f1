package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.ui.fragment.BuyFragment
import com.eltalin.agent.universe.ui.fragment.`BuyFragment$createObserver$3$1`
import com.eltalin.agent.universe.ui.fragment.`BuyFragment$createObserver$3$2`
import com.eltalin.agent.universe.ui.fragment.`BuyFragment$createObserver$4$1`
import com.eltalin.agent.universe.ui.fragment.`BuyFragment$createObserver$4$2`

/**
 * Observers registered by [BuyFragment]; [kind] selects which one runs.
 */
class BuyFragmentObserver(val fragment: BuyFragment, val kind: Int) : Observer<Any?> {

    /**
     * kind 0 expects a UserInfoModel or null, and any other kind expects a ResultState. Any other
     * value type throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val userInfoModel = value as UserInfoModel?
                val type = userInfoModel?.user?.type ?: return
                fragment.mViewModel.buyState.set(type)
                fragment.adapter.run {
                    // The selection is emptied before notifyDataSetChanged, so the rebind shows no
                    // stale marks.
                    selectedItems.clear()
                    notifyDataSetChanged()
                }
                fragment.adapter.o(null)
            }
            1 -> {
                val state = value as ResultState<Any?>
                fragment.parseState(
                    state,
                    `BuyFragment$createObserver$3$1`(fragment),
                    `BuyFragment$createObserver$3$2`(fragment)
                )
            }
            else -> {
                val state = value as ResultState<Any?>
                // The first result after registration is skipped
                if (fragment.skipNext) {
                    // Resetting here means only one result is dropped, and every later result
                    // reaches parseState.
                    fragment.skipNext = false
                } else {
                    fragment.parseState(
                        state,
                        `BuyFragment$createObserver$4$1`(fragment),
                        `BuyFragment$createObserver$4$2`(fragment)
                    )
                }
            }
        }
    }
}
