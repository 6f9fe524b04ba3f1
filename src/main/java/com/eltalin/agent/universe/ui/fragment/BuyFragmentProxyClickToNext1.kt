package com.eltalin.agent.universe.ui.fragment

import com.android.billingclient.api.SkuDetails

class BuyFragmentProxyClickToNext1(private val fragment: BuyFragment) :
    (SkuDetails) -> Unit {
    /**
     * Only ends the loading state; the given product is not used.
     */
    override fun invoke(p1: SkuDetails) {
        fragment.dismissLoading()

    }
}
