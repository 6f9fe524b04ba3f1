package com.eltalin.agent.universe.data.model.bean

/** A Play purchase as its original JSON gives it, sent to the server with the app's name. */
data class PurchaseResult(
    var orderId: String? = null,
    var packageName: String? = null,
    var productId: String? = null,
    var purchaseTime: Long = 0L,
    var purchaseState: Int = 0,
    var purchaseToken: String? = null,
    var quantity: Int = 1,
    var autoRenewing: Boolean = false,
    var acknowledged: Boolean = false,
    var appName: String = ""
)
