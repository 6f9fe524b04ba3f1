package com.eltalin.agent.universe.databinding

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import billing.BillingLog
import callback.ClickCallback
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.t_2
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.dorrafen.jetpackmvvm.base.getAppContext
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.util.Drawables
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.pay.PayUtils
import com.eltalin.agent.universe.pay.getPayUtils
import com.eltalin.agent.universe.ui.fragment.BuyFragment
import com.eltalin.agent.universe.viewmodel.state.BuyViewModel
import app.dialog.NormalDialog
import text.StringUtils
import app.util.AppStore
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

class FragmentBuyBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentBuyBinding(component, view, 3, os[15] as ImageView?, os[17] as RecyclerView?, os[12] as TextView?, os[16] as TextView?, os[14] as View?), ClickCallback.Listener {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds)
    )

    var mDirtyFlags: Long = -1
    val mboundView01: IncludeToolbarMainBinding
    val mboundView1: LinearLayout
    val buyButton: Button
    val closeButton: TextView
    val discountText: TextView
    val featureFiveText: TextView
    val featureFourText: TextView
    val featureOneText: TextView
    val featureThreeText: TextView
    val featureTwoText: TextView
    val footerText: TextView
    val priceText: TextView
    val closeClickListener: View.OnClickListener?
    val buyClickListener: View.OnClickListener?

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPriceString(`object`, fieldId)
            1 -> return onChangeViewModelFreeExpireTimeObservableInt(`object`, fieldId)
            2 -> return onChangeViewModelContentString(`object`, fieldId)
        }
        return false
    }

    private fun onChangeViewModelPriceString(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelFreeExpireTimeObservableInt(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelContentString(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    override fun setClickProxy(clickProxy: BuyFragment.ProxyClick?) {
        this.clickProxy = clickProxy
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: BuyViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelFreeExpireTimeObservableInt: ObservableInt? = null
        var viewModelPriceString: StringObservableField? = null
        var viewModelContentString: StringObservableField? = null
        val viewModel = viewModel
        var viewModelFreeExpireTimeObservableIntGet = 0
        var contentText: String? = null
        if (dirtyFlags and 0x2fL != 0L) {
            if (dirtyFlags and 0x2dL != 0L) {
                if (viewModel != null) {
                    viewModelPriceString = viewModel.price
                    viewModelContentString = viewModel.content
                }
                updateRegistration(0, viewModelPriceString)
                updateRegistration(2, viewModelContentString)
                val viewModelPriceStringGet = viewModelPriceString?.get()
                val viewModelContentStringGet = viewModelContentString?.get()
                val iosAgent: String = this.contentText.getResources().getString(
                    2131820874,
                    this.contentText.getResources().getString(2131820550),
                    viewModelPriceStringGet,
                    this.contentText.getResources().getString(2131820581),
                    viewModelContentStringGet
                )
                val androidAgent: String = this.contentText.getResources().getString(
                    2131820873,
                    this.contentText.getResources().getString(2131820550),
                    viewModelPriceStringGet,
                    this.contentText.getResources().getString(2131820581),
                    viewModelContentStringGet
                )
                contentText = this.contentText.getResources().getString(
                    2131820871,
                    this.contentText.getResources().getString(
                        2131820872,
                        this.contentText.getResources().getString(R.string.app_name),
                        this.contentText.getResources().getString(2131820550),
                        this.contentText.getResources().getString(2131820581)
                    ),
                    androidAgent,
                    iosAgent,
                    this.contentText.getResources().getString(2131820875)
                )
            }
            if (dirtyFlags and 0x2aL != 0L) {
                if (viewModel != null) {
                    viewModelFreeExpireTimeObservableInt = viewModel.freeExpireTime
                }
                updateRegistration(1, viewModelFreeExpireTimeObservableInt)
                viewModelFreeExpireTimeObservableIntGet = viewModelFreeExpireTimeObservableInt?.get() ?: 0
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            Drawables.setViewBackground(
                this.mboundView1, 0, ViewDataBinding.getColorFromResource(this.mboundView1, 2131099691), 0, 0.0f, 0.0f, 0.0f,
                this.mboundView1.getResources().getInteger(2131361809).toFloat(), 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null,
                null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                null, null, null, null
            )
            CustomBindAdapter.setSingleClick(buyButton, buyClickListener)
            CustomBindAdapter.setSingleClick(closeButton, closeClickListener)
        }
        if (dirtyFlags and 0x2aL != 0L) {
            priceText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            discountText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureOneText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureTwoText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureThreeText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureFourText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureFiveText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            footerText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
        }
        if (dirtyFlags and 0x2dL != 0L) {
            TextViewBindingAdapter.setText(this.contentText, contentText)
        }
        ViewDataBinding.executeBindingsOn(mboundView01)
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        mboundView01.invalidateAll()
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView01.lifecycleOwner = lifecycleOwner
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(variable as BuyViewModel?)
        } else if (1 == variableId) {
            setClickProxy(variable as BuyFragment.ProxyClick?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onViewClick(viewSourceId: Int, view: View) {
        val clickProxy = clickProxy
        when (viewSourceId) {
            2 -> {
                if (clickProxy != null) {
                    clickProxy.fragment.navigateUp2()
                    clickProxy.fragment.nav().navigateAction(R.id.rechargeFragment)
                }
            }
            1 -> {
                if (clickProxy != null) {
                    val storedString = AppStore.instance.getStoredString()
                    if (StringUtils.check(storedString)) {
                        val adapter = clickProxy.fragment.selectableAdapter
                        val details = (if (!adapter.selectedItems.isEmpty()) adapter.selectedItems[0] else null) as SkuDetails?
                        if (details == null) {
                            return
                        }
                        val sysSetting: SysSettingModel = clickProxy.fragment.sysSetting ?: return
                        val payType = sysSetting.payType ?: return
                        when (payType) {
                            "1" -> {
                                if (StringUtils.check(storedString)) {
                                    if (!getPayUtils().isReady()) {
                                        return
                                    }
                                    clickProxy.fragment.showLoading()
                                    val utils: PayUtils = getPayUtils()
                                    val activity: Activity = clickProxy.fragment.mActivity
                                    val success: (SkuDetails) -> Unit = { clickProxy.fragment.onPaySuccess(it) }
                                    val error: (Int) -> Unit = { clickProxy.fragment.onPayError(it) }
                                    if (!utils.isReady()) {
                                        ToastUtils.c(getAppContext().getString(2131821082))
                                        return
                                    }
                                    // Validate the purchase list before building the flow parameters.
                                    val skuDetailsList = ArrayList<SkuDetails>()
                                    skuDetailsList.add(details)
                                    if (skuDetailsList.isEmpty()) {
                                        throw IllegalArgumentException("SkuDetails must be provided.")
                                    }
                                    val listSize = skuDetailsList.size
                                    for (index in 0 until listSize) {
                                        if (skuDetailsList[index] == null) {
                                            throw IllegalArgumentException("SKU cannot be null.")
                                        }
                                    }
                                    if (skuDetailsList.size > 1) {
                                        val firstDetails = skuDetailsList[0]
                                        val firstType = firstDetails.type
                                        val typeCheckSize = skuDetailsList.size
                                        for (index in 0 until typeCheckSize) {
                                            val other = skuDetailsList[index]
                                            if (firstType != "play_pass_subs" && other.type != "play_pass_subs"
                                                && firstType != other.type
                                            ) {
                                                throw IllegalArgumentException("SKUs should have the same type.")
                                            }
                                        }
                                        val firstPackage = firstDetails.c()
                                        val packageCheckSize = skuDetailsList.size
                                        for (index in 0 until packageCheckSize) {
                                            val other = skuDetailsList[index]
                                            if (firstType != "play_pass_subs" && other.type != "play_pass_subs"
                                                && firstPackage != other.c()
                                            ) {
                                                throw IllegalArgumentException("All SKUs must have the same package name.")
                                            }
                                        }
                                    }
                                    val flowParams = e_2()
                                    flowParams.a = !skuDetailsList[0].c().isEmpty()
                                    flowParams.b = null
                                    flowParams.d = null
                                    flowParams.c = null
                                    flowParams.e = 0
                                    flowParams.f = skuDetailsList
                                    flowParams.g = false
                                    val billingClient = utils.billingClient as c_2
                                    // Results that are already reported by the billing client skip the final report.
                                    var result: f_2 = l_2.l
                                    var reportResult = true
                                    if (billingClient.a()) {
                                        run launch@{
                                            val purchaseList = ArrayList<SkuDetails>()
                                            purchaseList.addAll(flowParams.f)
                                            val firstSku = purchaseList[0]
                                            val skuType = firstSku.type
                                            if (skuType == "subs" && !billingClient.h) {
                                                BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.")
                                                result = l_2.n
                                            } else if (!(!flowParams.g && flowParams.b == null && flowParams.d == null
                                                    && flowParams.e == 0 && !flowParams.a) && !billingClient.j
                                            ) {
                                                BillingLog.warn(
                                                    "BillingClient",
                                                    "Current client doesn't support extra params for buy intent."
                                                )
                                                result = l_2.g
                                            } else if (purchaseList.size <= 1 || billingClient.o) {
                                                var skuDescription = ""
                                                for (index in 0 until purchaseList.size) {
                                                    val prefix = skuDescription
                                                    val item = purchaseList[index].toString()
                                                    skuDescription = StringBuilder(prefix.length + item.length)
                                                        .append(prefix).append(item).toString()
                                                    if (index < purchaseList.size - 1) {
                                                        skuDescription = skuDescription + ", "
                                                    }
                                                }
                                                BillingLog.info(
                                                    "BillingClient",
                                                    StringBuilder(skuDescription.length + 41 + skuType.length)
                                                        .append("Constructing buy intent for ").append(skuDescription)
                                                        .append(", item type: ").append(skuType).toString()
                                                )
                                                val handler: Handler
                                                val callable: Callable<*>
                                                if (billingClient.j) {
                                                    val enablePendingPurchases = billingClient.k
                                                    val pendingPurchasesSupported = billingClient.p
                                                    val libraryVersion = billingClient.b
                                                    val extraParams = Bundle()
                                                    extraParams.putString("playBillingLibraryVersion", libraryVersion)
                                                    val prorationMode = flowParams.e
                                                    if (prorationMode != 0) {
                                                        extraParams.putInt("prorationMode", prorationMode)
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                                        extraParams.putString("accountId", flowParams.b)
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                                        extraParams.putString("obfuscatedProfileId", flowParams.d)
                                                    }
                                                    if (flowParams.g) {
                                                        extraParams.putBoolean("vr", true)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putStringArrayList(
                                                            "skusToReplace",
                                                            ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                                                        )
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                                        extraParams.putString("oldSkuPurchaseToken", flowParams.c)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("oldSkuPurchaseId", null)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("paymentsPurchaseParams", null)
                                                    }
                                                    if (enablePendingPurchases && pendingPurchasesSupported) {
                                                        extraParams.putBoolean("enablePendingPurchases", true)
                                                    }
                                                    val skuDetailsTokens = ArrayList<String>()
                                                    val offerIdTokens = ArrayList<String>()
                                                    val offerIds = ArrayList<String>()
                                                    val offerTypes = ArrayList<Int>()
                                                    val serializedDocIds = ArrayList<String>()
                                                    var hasOfferIdToken = false
                                                    var hasOfferId = false
                                                    var hasOfferType = false
                                                    var hasSerializedDocId = false
                                                    for (index in 0 until purchaseList.size) {
                                                        val sku = purchaseList[index]
                                                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                            skuDetailsTokens.add(sku.b.optString("skuDetailsToken"))
                                                        }
                                                        val originalJson = sku.a
                                                        val offerIdToken = try {
                                                            JSONObject(originalJson).optString("offer_id_token")
                                                        } catch (e: JSONException) {
                                                            ""
                                                        }
                                                        val offerId = sku.b.optString("offer_id")
                                                        val offerType = sku.b.optInt("offer_type")
                                                        val serializedDocId = sku.b.optString("serializedDocid")
                                                        offerIdTokens.add(offerIdToken)
                                                        hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                                        offerIds.add(offerId)
                                                        hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                                                        offerTypes.add(offerType)
                                                        hasOfferType = hasOfferType or (offerType != 0)
                                                        hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                                                        serializedDocIds.add(serializedDocId)
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                                    }
                                                    if (hasOfferIdToken) {
                                                        if (!billingClient.m) {
                                                            result = l_2.h
                                                            return@launch
                                                        }
                                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                                    }
                                                    if (hasOfferId) {
                                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                                                    }
                                                    if (hasOfferType) {
                                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                                                    }
                                                    if (hasSerializedDocId) {
                                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                                    }
                                                    val hasPackageName: Boolean
                                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                                        extraParams.putString("skuPackageName", firstSku.c())
                                                        hasPackageName = true
                                                    } else {
                                                        hasPackageName = false
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("accountName", null)
                                                    }
                                                    if (purchaseList.size > 1) {
                                                        val additionalSkus = ArrayList<String>(purchaseList.size - 1)
                                                        val additionalSkuTypes = ArrayList<String>(purchaseList.size - 1)
                                                        for (index in 1 until purchaseList.size) {
                                                            additionalSkus.add(purchaseList[index].sku)
                                                            additionalSkuTypes.add(purchaseList[index].type)
                                                        }
                                                        extraParams.putStringArrayList("additionalSkus", additionalSkus)
                                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                                    }
                                                    if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                                                        extraParams.putString("proxyPackage", proxyPackage)
                                                        try {
                                                            extraParams.putString(
                                                                "proxyPackageVersion",
                                                                billingClient.e.packageManager
                                                                    .getPackageInfo(proxyPackage, 0).versionName
                                                            )
                                                        } catch (e: PackageManager.NameNotFoundException) {
                                                            extraParams.putString("proxyPackageVersion", "package not found")
                                                        }
                                                    }
                                                    val apiVersion = if (billingClient.n && hasPackageName) {
                                                        15
                                                    } else if (billingClient.k) {
                                                        9
                                                    } else {
                                                        if (flowParams.g) 7 else 6
                                                    }
                                                    callable = t_2(billingClient, apiVersion, firstSku, skuType, flowParams, extraParams)
                                                    handler = billingClient.c
                                                } else {
                                                    callable = q_2(billingClient, firstSku, skuType)
                                                    handler = billingClient.c
                                                }
                                                val future = billingClient.e(callable, 5000L, null, handler)
                                                try {
                                                    val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                                    val responseCode = BillingLog.getResponseCode(buyIntentBundle, "BillingClient")
                                                    BillingLog.readDebugMessage(buyIntentBundle, "BillingClient")
                                                    if (responseCode != 0) {
                                                        BillingLog.warn(
                                                            "BillingClient",
                                                            StringBuilder(52)
                                                                .append("Unable to buy item, Error response code: ")
                                                                .append(responseCode).toString()
                                                        )
                                                        val failure = f_2()
                                                        failure.a = responseCode
                                                        result = failure
                                                        billingClient.c(result)
                                                        reportResult = false
                                                        return@launch
                                                    }
                                                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                                                    intent.putExtra(
                                                        "BUY_INTENT",
                                                        buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                                                    )
                                                    activity.startActivity(intent)
                                                } catch (e: Exception) {
                                                    if (e is TimeoutException || e is CancellationException) {
                                                        BillingLog.warn(
                                                            "BillingClient",
                                                            StringBuilder(skuDescription.length + 68)
                                                                .append("Time out while launching billing flow: ; for sku: ")
                                                                .append(skuDescription).append("; try to reconnect").toString()
                                                        )
                                                        result = l_2.m
                                                    } else {
                                                        BillingLog.warn(
                                                            "BillingClient",
                                                            StringBuilder(skuDescription.length + 69)
                                                                .append("Exception while launching billing flow: ; for sku: ")
                                                                .append(skuDescription).append("; try to reconnect").toString()
                                                        )
                                                        result = l_2.l
                                                    }
                                                    return@launch
                                                }
                                                result = l_2.k
                                                reportResult = false
                                            } else {
                                                BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.")
                                                result = l_2.o
                                            }
                                        }
                                    }
                                    if (reportResult) {
                                        billingClient.c(result)
                                    }
                                    val responseCode = result.a
                                    if (responseCode == 0) {
                                        success.invoke(details)
                                        return
                                    }
                                    error.invoke(responseCode)
                                    return
                                }
                            }
                            "2" -> {
                                val dialog: BaseDialog<DialogNormalBinding> = NormalDialog(
                                    clickProxy.fragment.mActivity,
                                    2131820821,
                                    2131820813,
                                    2131820644,
                                    { clickProxy.fragment.onPayDialogConfirm() },
                                    2131820749,
                                    { },
                                    false
                                )
                                if (!clickProxy.fragment.requireActivity().isFinishing) {
                                    dialog.show()
                                }
                                return
                            }
                            "3" -> return
                            else -> return
                        }
                    }
                    clickProxy.fragment.onCheckFailed(storedString)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf(
                    "include_toolbar_main"
                ),
                intArrayOf(
                    13
                ),
                intArrayOf(
                    R.layout.include_toolbar_main
                )
            )
            sViewsWithIds.put(R.id.imageView, 15)
            sViewsWithIds.put(R.id.view, 14)
            sViewsWithIds.put(R.id.title_text, 16)
            sViewsWithIds.put(R.id.recycler_view, 17)
        }
    }

    init {
        this.mboundView01 = os[13] as IncludeToolbarMainBinding
        setContainedBinding(this.mboundView01)
        (os[0] as LinearLayout).setTag(null)
        this.mboundView1 = os[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.buyButton = os[10] as Button
        this.buyButton.setTag(null)
        this.closeButton = os[11] as TextView
        this.closeButton.setTag(null)
        this.priceText = os[2] as TextView
        this.priceText.setTag(null)
        this.discountText = os[3] as TextView
        this.discountText.setTag(null)
        this.featureOneText = os[4] as TextView
        this.featureOneText.setTag(null)
        this.featureTwoText = os[5] as TextView
        this.featureTwoText.setTag(null)
        this.featureThreeText = os[6] as TextView
        this.featureThreeText.setTag(null)
        this.featureFourText = os[7] as TextView
        this.featureFourText.setTag(null)
        this.featureFiveText = os[8] as TextView
        this.featureFiveText.setTag(null)
        this.footerText = os[9] as TextView
        this.footerText.setTag(null)
        this.contentText.setTag(null)
        setRootTag(view)
        this.closeClickListener = ClickCallback(this, 2)
        this.buyClickListener = ClickCallback(this, 1)
        invalidateAll()
    }
}
