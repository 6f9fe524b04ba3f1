package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField whose get never gives null. */
class StringObservableField @JvmOverloads constructor(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get() ?: ""
}
