package dispatch

import com.eltalin.agent.universe.data.model.bean.LocationModel

/** Ends a test run: lets the manager start again, then hands the tested locations on. */
class EndCallback(
    private val manager: DispatcherManager,
    private val listener: (List<LocationModel>) -> Unit
) : (List<LocationModel>) -> Unit {

    override fun invoke(locations: List<LocationModel>) {
        manager.isStarted = false
        listener(locations)
    }
}
