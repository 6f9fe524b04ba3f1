package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField whose get never gives null. */
class IntObservableField @JvmOverloads constructor(value: Int = 0) : ObservableField<Int>(value) {

    override fun get(): Int = super.get()!!
}
