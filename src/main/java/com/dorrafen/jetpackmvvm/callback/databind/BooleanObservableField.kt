package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField whose get never gives null. */
class BooleanObservableField @JvmOverloads constructor(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean = super.get()!!
}
