package com.eltalin.agent.universe.ui.fragment.member

/**
 * Accepts any result and does nothing, for callers that need a handler with no effect.
 */
internal object OtherDevicesNoopCallback : (Any) -> Unit {
    override fun invoke(value:Any) {
    }
}
