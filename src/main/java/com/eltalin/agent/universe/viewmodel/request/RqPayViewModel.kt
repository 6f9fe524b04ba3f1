package com.eltalin.agent.universe.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.data.model.bean.User

class RqPayViewModel : BaseViewModel() {

    /**
     * Carries the User result, wrapped in a ResultState, for observers of this model.
     */
    var userResult: MutableLiveData<ResultState<User>> =
        MutableLiveData()

    init {
        MutableLiveData<Any>()
    }

}
