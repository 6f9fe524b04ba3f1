package com.dorrafen.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /** Requests that show or hide the loading dialog of the screens that observe this view model. */
    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
