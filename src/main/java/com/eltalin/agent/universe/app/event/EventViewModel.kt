package com.eltalin.agent.universe.app.event

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData

/** App-wide events between screens. */
class EventViewModel : BaseViewModel() {

    /** A screen asks the others to reload what it changed. */
    val refreshEvent = EventLiveData<Boolean>()

    /** The user's login state changed. */
    val loginStatus = EventLiveData<Boolean>()
}
