package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField whose get never gives null. */
class LongObservableField @JvmOverloads constructor(value: Long = 0L) : ObservableField<Long>(value) {

    override fun get(): Long = super.get()!!
}
