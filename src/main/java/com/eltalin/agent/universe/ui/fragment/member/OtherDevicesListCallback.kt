/*
 * Orders the received devices with CurrentDeviceComparator, gives the sorted copy to the adapter
 * and stores the count in the page state.
 */
package com.eltalin.agent.universe.ui.fragment.member

import app.ui.callbacks.CurrentDeviceComparator
import com.eltalin.agent.universe.data.model.bean.UserDeviceModel

internal class OtherDevicesListCallback(private val fragment:UserOtherDevicesFragment) : (List<*>) -> Unit {
    override fun invoke(value:List<*>) {
        val list = value.sortedWith(CurrentDeviceComparator())
        // Unchecked cast: elements must already be UserDeviceModel or null.
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.setList(list as List<UserDeviceModel?>)
        fragment.mViewModel.deviceCount.set(value.size)
    }
}
