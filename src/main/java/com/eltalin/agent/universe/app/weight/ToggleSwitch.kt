/*
 * This switch hands user changes to a listener, which decides the outcome and applies it with
 * setCheckedInternal. Until then the switch is disabled and its state is unchanged. Restored
 * state, and a switch with no listener, change directly.
 */
package com.eltalin.agent.universe.app.weight

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch whose user changes go to a listener first: the switch waits (disabled) until the
 * listener sets the outcome with setCheckedInternal.
 */
class ToggleSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    private var isRestoringState = false

    private var listener: OnBeforeCheckedChangeListener? = null

    override fun onRestoreInstanceState(state: Parcelable?) {
        // While this flag is set, restored state skips the listener.
        isRestoringState = true
        super.onRestoreInstanceState(state)
        isRestoringState = false
    }

    override fun setChecked(checked: Boolean) {
        // A repeat of the current value is ignored, so the listener hears only real changes.
        if (checked == isChecked) return
        if (isRestoringState || listener == null) {
            super.setChecked(checked)
            return
        }
        isEnabled = false
        // The listener must later call setCheckedInternal, or the switch stays disabled.
        listener!!.onBeforeCheckedChanged(this, checked)
    }

    fun setCheckedInternal(checked: Boolean) {
        super.setChecked(checked)
        isEnabled = true
    }

    fun setOnBeforeCheckedChangeListener(listener: OnBeforeCheckedChangeListener?) {
        this.listener = listener
    }

    interface OnBeforeCheckedChangeListener {
        fun onBeforeCheckedChanged(toggleSwitch: ToggleSwitch?, checked: Boolean)
    }
}
