/*
 * Dismisses the buy screen's loading dialog when a billing flow fails; the response code is not
 * read.
 */
package com.eltalin.agent.universe.ui.fragment

class BillingFlowErrorHandler(private val fragment: BuyFragment) :
    (Int) -> Unit {
    override fun invoke(responseCode: Int) {
        fragment.dismissLoading()

    }
}
