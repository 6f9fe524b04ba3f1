/*
 * Takes the SkuDetails of a successful billing flow and only dismisses the buy screen's loading
 * dialog.
 */
package com.eltalin.agent.universe.ui.fragment

import com.android.billingclient.api.SkuDetails

class BillingFlowSuccessHandler(private val fragment: BuyFragment) :
    (SkuDetails) -> Unit {
    override fun invoke(skuDetails: SkuDetails) {
        fragment.dismissLoading()

    }
}
