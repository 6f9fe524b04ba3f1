/*
 * Binds a purchase screen's views to a BuyViewModel and a click proxy, and turns button taps into
 * either a billing purchase or a confirmation dialog. Changes from setViewModel, setClickProxy,
 * invalidateAll and the three observed fields each set a bit in mDirtyFlags. executeBindings then
 * takes and clears those bits and refreshes only the views whose mask overlaps them. Clicks arrive
 * through two BindingClickListener instances whose ids, 1 and 2, pick the branch in onClick. The
 * click proxy is read only at click time, so its dirty bit triggers no view update.
 */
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
import androidx.recyclerview.widget.RecyclerView
import callback.BindingClickListener
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingFlowParams
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.dorrafen.jetpackmvvm.base.appContext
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
import com.eltalin.agent.universe.ui.fragment.BillingFlowSuccessHandler
import com.eltalin.agent.universe.ui.fragment.BillingFlowErrorHandler
import com.eltalin.agent.universe.ui.fragment.WebsitePayConfirmAction
import com.eltalin.agent.universe.ui.fragment.WebsitePayCancelAction
import com.eltalin.agent.universe.viewmodel.state.BuyViewModel
import app.dialog.NormalDialog
import app.util.AppStore
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * The primary constructor takes the view array built by mapBindings and passes five of its slots
 * to the superclass. Each other slot used here is cast to its view type in the init block.
 */
class FragmentBuyBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentBuyBinding(component, view, 3, os[15] as ImageView?, os[17] as RecyclerView?, os[12] as TextView?, os[16] as TextView?, os[14] as View?), BindingClickListener.ClickCallback {

    /**
     * Builds the 18-slot view array with mapBindings from the static include and id tables, then
     * delegates to the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds)
    )

    /**
     * Bit meanings: 0x1 price string, 0x2 free-expire int, 0x4 content string, 0x8 view model,
     * 0x10 click proxy, 0x20 full refresh. The starting value -1 is replaced by 0x20 when
     * invalidateAll runs at the end of init.
     */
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
    /**
     * These two listeners are created in init with ids 2 and 1; onClick uses those ids to tell
     * close from buy.
     */
    val closeClickListener: View.OnClickListener?
    val buyClickListener: View.OnClickListener?

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // monthlyTrialPrice, 1 freeExpireTime, 2 yearlyTrialPrice. Any other slot reports no
        // change.
        when (localFieldId) {
            0 -> return onChangeViewModelPriceString(`object`, fieldId)
            1 -> return onChangeViewModelFreeExpireTimeObservableInt(`object`, fieldId)
            2 -> return onChangeViewModelContentString(`object`, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole observable, marks the binding dirty. Any other id
     * returns false and schedules nothing.
     */
    private fun onChangeViewModelPriceString(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        // The lock matches the one in executeBindings, so a bit set here while a pass is reading
        // the flags is not lost.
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

    /**
     * Sets bit 0x10, but no mask in executeBindings includes it. A new proxy therefore changes no
     * view, and onClick picks it up on the next tap.
     */
    override fun setClickProxy(clickProxy: BuyFragment.ProxyClick?) {
        this.mClickProxy = clickProxy
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in the 0x2d and 0x2a masks, so a new view model recomputes the text and the
     * visibilities but does not reapply the background.
     */
    override fun setViewModel(viewModel: BuyViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass. Example: after setViewModel the flags are 0x8, which passes
     * 0x2f, 0x2d and 0x2a but fails 0x20.
     */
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
        // 0x2f is the union of the text mask 0x2d and the visibility mask 0x2a. When neither
        // matches, all the view-model reads are skipped.
        if (dirtyFlags and 0x2fL != 0L) {
            // With a null view model, both observables stay null and the registrations are
            // cleared. The text is still built, with null arguments in place of the prices.
            if (dirtyFlags and 0x2dL != 0L) {
                if (viewModel != null) {
                    viewModelPriceString = viewModel.monthlyTrialPrice
                    viewModelContentString = viewModel.yearlyTrialPrice
                }
                // Registering the observables makes later changes to them call onFieldChange with
                // slots 0 and 2.
                updateRegistration(0, viewModelPriceString)
                updateRegistration(2, viewModelContentString)
                val viewModelPriceStringGet = viewModelPriceString?.get()
                val viewModelContentStringGet = viewModelContentString?.get()
                // Each agent string is formatted from the same two shared resource strings and the
                // two observed prices. The two strings differ only in the format resource used.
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
                // The final text wraps a header string built from the app name and the two shared
                // strings, then the two agent strings, then one trailing resource string.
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
            // freeExpireTime is read only when bit 0x2, 0x8 or 0x20 is set. Otherwise its value
            // stays 0.
            if (dirtyFlags and 0x2aL != 0L) {
                if (viewModel != null) {
                    viewModelFreeExpireTimeObservableInt = viewModel.freeExpireTime
                }
                updateRegistration(1, viewModelFreeExpireTimeObservableInt)
                // A null observable gives 0, which is View.VISIBLE in the lines that apply it.
                viewModelFreeExpireTimeObservableIntGet = viewModelFreeExpireTimeObservableInt?.get() ?: 0
            }
        }
        // Only a full refresh (0x20) sets the background and the click handlers. These do not
        // depend on the view model.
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
            // The listeners are built in init before invalidateAll, so they already exist when
            // this first pass runs.
            CustomBindAdapter.setSingleClick(buyButton, buyClickListener)
            CustomBindAdapter.setSingleClick(closeButton, closeClickListener)
        }
        if (dirtyFlags and 0x2aL != 0L) {
            // The int from freeExpireTime is passed as the visibility of all eight views, so they
            // always show or hide together.
            priceText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            discountText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureOneText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureTwoText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureThreeText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureFourText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            featureFiveText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
            footerText.setVisibility(viewModelFreeExpireTimeObservableIntGet)
        }
        // contentText holds a new value only when the 0x2d branch above ran. That is why the same
        // mask guards the write.
        if (dirtyFlags and 0x2dL != 0L) {
            TextViewBindingAdapter.setText(this.contentText, contentText)
        }
        // Runs the included toolbar's own pending bindings on every pass, even when no local bit
        // was set.
        ViewDataBinding.executeBindingsOn(mboundView01)
    }

    /**
     * Sets only the full-refresh bit, which matches every mask above. The included toolbar is
     * invalidated too, so both refresh on the next pass.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        mboundView01.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if either this binding or the included toolbar has unprocessed changes.
     */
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

    /**
     * Passes the lifecycle owner to the included toolbar so its observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView01.lifecycleOwner = lifecycleOwner
    }

    /**
     * Variable id 8 is the view model and 1 is the click proxy, the same ids sent through
     * notifyPropertyChanged. Any other id returns false.
     */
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

    /**
     * Id 2 comes from closeClickListener and 1 from buyClickListener. With no click proxy, both do
     * nothing.
     */
    override fun onClick(viewSourceId: Int, view: View) {
        val clickProxy = clickProxy
        when (viewSourceId) {
            // Calls navigateUp2 on the fragment before navigating to the recharge destination.
            2 -> {
                if (clickProxy != null) {
                    clickProxy.fragment.navigateUp2()
                    clickProxy.fragment.nav().navigateAction(R.id.rechargeFragment)
                }
            }
            1 -> {
                if (clickProxy != null) {
                    // An empty stored string skips the purchase and passes the string to
                    // onCheckFailed instead.
                    val storedString = AppStore.getDecryptedText()
                    if (storedString.isNotEmpty()) {
                        val adapter = clickProxy.fragment.mAdapter
                        // Only the first selected adapter item is used. An empty selection, or a
                        // null first item, ends the click silently.
                        val details = (if (!adapter.selectedItems.isEmpty()) adapter.selectedItems[0] else null) as SkuDetails?
                        if (details == null) {
                            return
                        }
                        // A missing setting or a null payType also ends the click without
                        // feedback.
                        val sysSetting: SysSettingModel = clickProxy.fragment.sysSettingModel ?: return
                        val payType = sysSetting.payType ?: return
                        // "1" starts the billing flow, "2" shows a confirmation dialog, and "3" or
                        // any other value does nothing.
                        when (payType) {
                            "1" -> {
                                if (storedString.isNotEmpty()) {
                                    // If billing is not ready here, the click returns before the
                                    // loading indicator is shown.
                                    if (!getPayUtils().isReady()) {
                                        return
                                    }
                                    clickProxy.fragment.showLoading()
                                    val utils: PayUtils = getPayUtils()
                                    val activity: Activity = clickProxy.fragment.mActivity
                                    val success: (SkuDetails) -> Unit = BillingFlowSuccessHandler(clickProxy.fragment)
                                    val error: (Int) -> Unit = BillingFlowErrorHandler(clickProxy.fragment)
                                    if (!utils.isReady()) {
                                        ToastUtils.showShort(appContext.getString(2131821082))
                                        return
                                    }
                                    // A response code of 0 is the billing library's OK result and
                                    // goes to the success handler. Every other code is passed to
                                    // the error handler.
                                    val responseCode = utils.billingClient.launchBillingFlow(
                                        activity, BillingFlowParams.newBuilder().setSkuDetails(details).build()
                                    ).responseCode
                                    if (responseCode == 0) {
                                        success.invoke(details)
                                        return
                                    }
                                    error.invoke(responseCode)
                                    return
                                }
                            }
                            "2" -> {
                                // The confirm action receives the fragment, while the cancel
                                // action is built without it.
                                val dialog: BaseDialog<DialogNormalBinding> = NormalDialog(
                                    clickProxy.fragment.mActivity,
                                    2131820821,
                                    2131820813,
                                    2131820644,
                                    WebsitePayConfirmAction(clickProxy.fragment),
                                    2131820749,
                                    WebsitePayCancelAction(),
                                    false
                                )
                                // The dialog is shown only while the activity is not finishing.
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
        /**
         * Slot 0 holds an included toolbar layout whose binding sits at index 13 of the 18-slot
         * array.
         */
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
            // These ids map views to array slots 14 to 17, which the primary constructor passes to
            // the superclass.
            sViewsWithIds.put(R.id.imageView, 15)
            sViewsWithIds.put(R.id.view, 14)
            sViewsWithIds.put(R.id.title_text, 16)
            sViewsWithIds.put(R.id.recycler_view, 17)
        }
    }

    init {
        // Registering the include as a contained binding ties it to this binding's lifecycle and
        // rebinds.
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
        // The ids given here are the viewSourceId values that onClick switches on.
        this.closeClickListener = BindingClickListener(this, 2)
        this.buyClickListener = BindingClickListener(this, 1)
        // Must come last, after every view field and listener is set, because the first full pass
        // reads all of them.
        invalidateAll()
    }
}
