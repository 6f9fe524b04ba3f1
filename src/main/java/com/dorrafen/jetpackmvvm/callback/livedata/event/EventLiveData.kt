package com.dorrafen.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** LiveData for events, observed for the life of an activity or of a fragment. */
class EventLiveData<T> : MutableLiveData<T>() {

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) = observe(activity, observer)

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) = observe(fragment, observer)
}
