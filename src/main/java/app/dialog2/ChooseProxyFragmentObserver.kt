/*
 * Feeds ChooseProxyFragment from two LiveData sources. Kind 0 receives a speed-test result and
 * shows its locations in the fragment's adapter. Any other kind receives a virtual-location
 * request state and passes it to parseState with success and error handlers bound to the fragment.
 */
package app.dialog2

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.eltalin.agent.universe.ui.fragment.ChooseProxyFragment
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel
import com.eltalin.agent.universe.ui.fragment.VirtualLocationsErrorHandler
import com.eltalin.agent.universe.ui.fragment.VirtualLocationsHandler

/**
 * Observers registered by [ChooseProxyFragment]; [kind] selects which one runs.
 */
class ChooseProxyFragmentObserver(val fragment: ChooseProxyFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val testSpeedResult = value as TestSpeedResult
                val adapter = fragment.adapter
                val locations = testSpeedResult.locations

                // fillMissingLocations gets the same list that setList then receives, so any
                // change it makes to that list is what the adapter displays.
                fragment.fillMissingLocations(locations)

                // 更新 UI
                adapter.setList(locations)
            }
            else -> {
                val state = value as ResultState<VirtualLocationListModel>
                fragment.parseState(
                    state,
                    VirtualLocationsHandler(fragment),
                    VirtualLocationsErrorHandler(fragment)
                )
            }
        }
    }
}
