package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField whose get never gives null. */
class DoubleObservableField @JvmOverloads constructor(value: Double = 0.0) : ObservableField<Double>(value) {

    override fun get(): Double = super.get()!!
}
