/*
 * Builds the fragment's list from a virtual-location response: the locations of all categories are
 * joined in category order, passed through fillMissingLocations, then given to the adapter.
 */
package com.eltalin.agent.universe.ui.fragment

import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel
import java.util.ArrayList

class VirtualLocationsHandler(private val fragment: ChooseProxyFragment) : (VirtualLocationListModel) -> Unit {
    override fun invoke(virtualLocationListModel: VirtualLocationListModel) {
        val list = ArrayList<LocationModel>()
        virtualLocationListModel.categories.forEach { list.addAll(it.locations) }
        fragment.adapter.setList(fragment.fillMissingLocations(list))
    }
}
