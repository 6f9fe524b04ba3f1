package com.eltalin.agent.universe.ui.fragment

class BuyFragmentProxyClickToNext2(private val fragment: BuyFragment) :
    (Int) -> Unit {
    /**
     * Ends the loading state for any code; the value is ignored.
     */
    override fun invoke(p1: Int) {
        fragment.dismissLoading()

    }
}
