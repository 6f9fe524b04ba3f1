/*
 * Holds a LiveData slot for the ResultState of a support issue post; this class has no method that
 * fills it, so callers set and observe it.
 */
package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.SingleResultModel

class RqPostIssueViewModel : BaseViewModel() {
    var postIssueResult: MutableLiveData<ResultState<SingleResultModel>> =
        MutableLiveData()
}
