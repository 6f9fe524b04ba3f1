package com.eltalin.agent.universe.ui.fragment.member

/**
 * Accepts a string and does nothing, for callers that need a handler with no effect.
 */
internal object OtherDevicesNoopCallback : (String) -> Unit {
    override fun invoke(value:String) {
    }
}
