/*
 * Keeps host and virtual-location lists as LiveData of ResultState, and fills the location list by
 * running the matching top-level request through requestNoCheck.
 */
package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.HostListModel
import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel

class RqHostsViewModel : BaseViewModel() {

    var hostList: MutableLiveData<ResultState<HostListModel>> =
        MutableLiveData()
    var virtualLocationList: MutableLiveData<ResultState<VirtualLocationListModel>> =
        MutableLiveData()

    /** Fetches the location list into virtualLocationList. */
    fun getVirtualLocationsCompletion() {
        // The top-level function has to be fully qualified here, because the unqualified name
        // resolves to this member function itself and would recurse.
        requestNoCheck({ com.eltalin.agent.universe.viewmodel.request.getVirtualLocationsCompletion() }, virtualLocationList, true)
    }
}
