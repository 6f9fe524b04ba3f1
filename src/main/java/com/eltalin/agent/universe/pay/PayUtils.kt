/*
 * Wraps a Google Play BillingClient built on the app context: it connects only when the device
 * reports Play support, retries failed or dropped connections, and handles purchase updates.
 * Updates flow from the client's listener into onPurchasesUpdated, which turns each purchase's
 * JSON into a PurchaseResult and posts the batch to the server through payViewModel. On success it
 * refreshes the user and acknowledges each purchased item. Callers should go through init or
 * connectIfNeeded, since connect does no state checks of its own.
 */
package com.eltalin.agent.universe.pay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.ext.repository
import com.eltalin.agent.universe.app.util.GsonUtil
import com.eltalin.agent.universe.data.model.bean.PurchaseResult
import com.eltalin.agent.universe.viewmodel.request.RqPayViewModel

import app.util.AppConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayUtils {

    //订阅ID
    val allSubscriptionIds = listOf(
        "com.eltalin.agent.universe.monthly",
        "com.eltalin.agent.universe.yearly",
        "com.eltalin.agent.universe.monthlytrial",
        "com.eltalin.agent.universe.yearlytrial"
    )

    val baseSubscriptionIds = listOf(
        "com.eltalin.agent.universe.monthly",
        "com.eltalin.agent.universe.yearly"
    )

    val trialSubscriptionIds = listOf(
        "com.eltalin.agent.universe.monthlytrial",
        "com.eltalin.agent.universe.yearlytrial"
    )

    val payViewModel = RqPayViewModel()

    var billingListener: SkuDetailsResponseListener? = null

    /**
     * Caps connect attempts: retryCount runs from 0 to 10 with one startConnection each, so eleven
     * attempts run before the twelfth call sees 11 > 10, resets the count to 0 and stops.
     */
    val maxRetryCount = 10
    var retryCount = 0

    /**
     * 判断商品是否可用
     */
    var billingEnabled = false

    /**
     * Assigned in the init block, so it is usable from construction onward.
     */
    var billingClient: BillingClient

    /** Whether products can be bought on this device at all. */
    fun isAvailable(): Boolean = billingEnabled

    fun isReady(): Boolean = billingClient.isReady

    /** The activity that a purchase flow starts from. */
    var activityProvider: (() -> android.app.Activity)? = null

    fun isConnected(): Boolean {
        return billingClient.connectionState == BillingClient.ConnectionState.CONNECTED
    }

    fun connect() {
        if (retryCount > maxRetryCount) {
            retryCount = 0
            return
        }
        retryCount++
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logd("billingClient 连接成功")
                    return
                }
                logd("billingClient 连接失败")
                // Waits five seconds on the repository scope before the next attempt, which again
                // counts against maxRetryCount.
                repository.launch {
                    delay(5000)
                    connect()
                }
            }

            // A dropped connection uses the same delayed retry path as a failed setup.
            override fun onBillingServiceDisconnected() {
                logd("连接断开")
                repository.launch {
                    delay(5000)
                    connect()
                }
            }
        })
    }

    /**
     * Only purchases in the PURCHASED state are acknowledged; pending purchases return here
     * untouched.
     */
    suspend fun checkPurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }

        if (!purchase.isAcknowledged) {
            // The acknowledgement result is not handled
            val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { }
            val params = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            // Sends the acknowledgement from the IO dispatcher; the listener above ignores its
            // result.
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(
                    params.build(),
                    acknowledgePurchaseResponseListener
                )
            }
        }
    }

    init {
        billingEnabled = AppConfig.hasPhoneGoogleFeature()
        // Every purchase update from the client goes to onPurchasesUpdated; enablePendingPurchases
        // lets pending purchases arrive, and checkPurchase later skips them.
        billingClient = BillingClient.newBuilder(appContext)
            .setListener(PurchasesUpdatedListener { billingResult, purchases ->
                onPurchasesUpdated(billingResult, purchases)
            })
            .enablePendingPurchases()
            .build()
    }

    /**
     * A null or empty list does nothing; otherwise each purchase is checked in order.
     */
    suspend fun checkPurchase(purchases: MutableList<Purchase>?) {
        purchases?.let {
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    checkPurchase(purchase)
                }
            }
        }
    }

    /** Starts the billing connection at app start. */
    fun init() = connectIfNeeded()

    /**
     * Does not start a second connection while one is open or in progress, and never connects when
     * billing is disabled.
     */
    fun connectIfNeeded() {
        if (!this.billingEnabled) {
            return
        }
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            return
        }
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
            return
        }
        connect()
    }

    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Ignores any update that is not OK or that carries no purchases, so cancellations and
        // errors change nothing here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            val purchaseResultList = arrayListOf<PurchaseResult>()
            for (purchase in purchases) {
                val r = purchase.originalJson
                val purchaseResult = GsonUtil.instance.gson.fromJson(r, PurchaseResult::class.java)
                // Each posted record carries the app's display name next to the fields parsed from
                // the purchase JSON.
                purchaseResult.appName =
                    appContext.getString(com.eltalin.agent.universe.R.string.app_name)
                purchaseResultList.add(purchaseResult)
            }
            // The shared loading flag stays on until the server call succeeds or fails.
            appViewModel.loading.value = true
            payViewModel.postAndroidSubscription(purchaseResultList, {
                appViewModel.loading.value = false
                // The user is refreshed before acknowledgement; acknowledgement waits until the
                // server has accepted the purchases.
                getPayUtils().payViewModel.updateUser()
                repository.launch {
                    getPayUtils().checkPurchase(purchases)
                }
            }, {
                appViewModel.loading.value = false
                ToastUtils.showShort(R.string.google_internet)
                // On failure it shows a network toast and reposts the same purchases, so this
                // repeats with no limit until the server accepts them.
                onPurchasesUpdated(billingResult, purchases)
            })
        }
    }

}
