/*
 * Shows VIP subscription options and handles buying them through billing or a website. Separate
 * handler objects built with this fragment, several told apart by an index, receive user info,
 * system settings, pay results and item clicks; the settings handlers write back into
 * sysSettingModel and the view model. Opened with arguments, the page shows the activity toolbar
 * and, when the web feature is on, sends the user to a purchase URL in the browser and leaves. On
 * every resume it connects billing and, when billing is available, queries subscription SKUs
 * chosen by the user's type.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog2.BuyFragmentItemClickListener
import app.dialog2.BuyFragmentObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.databinding.FragmentBuyBinding
import com.eltalin.agent.universe.pay.getPayUtils
import com.eltalin.agent.universe.ui.adapter.BuyVipAdapter
import com.eltalin.agent.universe.viewmodel.request.RequestSysSettingViewModel
import com.eltalin.agent.universe.viewmodel.state.BuyViewModel
import app.dialog.NormalDialog
import app.ui.recycler.RecyclerViewHelper
import app.util.AppConfig
import app.util.AppStore

/**
 * VIP购买界面框架
 */
class BuyFragment : BaseFragment<BuyViewModel, FragmentBuyBinding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Built on first use, and shown only from onResume. Its confirm button calls navigateUp2,
     * which leaves only when arguments are present, then dismisses; the empty second button has a
     * no-op action.
     */
    private val mDialogWebSitePay by lazy {
        NormalDialog(
            mActivity, "",
            String.format(getString(R.string.dialog_pay_Web_des), getString(R.string.app_name)),
            getString(R.string.confirm),
            {
                navigateUp2()
                it.dismiss()
            },
            "", {}, false
        )
    }
    /**
     * Filled by BuySysSettingSuccessHandler and null until settings load; WebsitePayConfirmAction
     * does nothing while it is null.
     */
    var sysSettingModel: SysSettingModel? = null
    /**
     * Set by WebsitePayConfirmAction before it opens a web view, so the website-pay dialog appears
     * once when the user comes back to this page.
     */
    var shouldShowDialog = false
    val requestSysSettingViewModel by viewModels<RequestSysSettingViewModel>()

    val mAdapter by lazy { BuyVipAdapter(ArrayList()) }

    override fun layoutId(): Int = R.layout.fragment_buy

    var isReady = true

    override fun createObserver() {
        // The index given to each BuyFragmentObserver is the only thing that tells them apart
        // here: 0 for user info, 1 for system settings, 2 for the pay utility's user result.
        getAppViewModel().userInfoLiveData.observeInFragment(this, BuyFragmentObserver(this, 0))
        mAdapter.setOnItemClickListener(BuyFragmentItemClickListener(this, 0))
        requestSysSettingViewModel.sysSetting.observe(this, BuyFragmentObserver(this, 1))

        getPayUtils().payViewModel.userResult.observe(this, BuyFragmentObserver(this, 2))
    }


    override fun initView(savedInstanceState: Bundle?) {
        //状态页配置
        mDatabind.setViewModel(mViewModel)
        //界面事件绑定
        mDatabind.setClickProxy(ProxyClick())
        // onResume reads this value with !!, so user info with a type must be present before the
        // fragment resumes.
        mViewModel.userType.set(getAppViewModel().userInfoLiveData.value?.user?.type)
        if (arguments != null) {
            setToolbarVisibility(View.VISIBLE);
            mDatabind.root.findViewById<View>(R.id.titleBar).visibility = View.GONE
            setToolbarTitleRes(R.string.buy_title)
            if (AppConfig.hasWebFeature()) {
                val sysSetting: SysSettingModel? = AppStore.getSysSetting()
                val purchasePath: String? = sysSetting?.purchasePath
                val userId = AppStore.getUserId()
                val referId = AppStore.getReferId()
                // replace swaps every placeholder, e.g. path "pay?r={rfid}&u={uid}" with referId
                // "7" and userId "42" gives "pay?r=7&u=42"; a null or empty path gives "", and
                // only the built URL is logged.
                val webUrl =
                    if (purchasePath.isNullOrEmpty()) "" else purchasePath.replace("{rfid}", referId)
                        .replace("{uid}", userId)
                        .also { it.logd() }

                openUrlInBrowser(webUrl)
                // arguments are non-null in this branch, so the page is always left after the
                // browser is opened.
                navigateUp2()
            }
        }
        else{
            // Without arguments the in-layout title bar takes over from the activity toolbar.
            setToolbarVisibility(View.GONE);
            mDatabind.root.findViewById<View>(R.id.titleBar).visibility = View.VISIBLE
            setToolbarTitleResWithNav(R.string.buy_title,false)
        }
        //VIP列表添加适配器
        RecyclerViewHelper.setupRecyclerView(mDatabind.recyclerView, LinearLayoutManager(context), mAdapter, false)
    }




    override fun onResume() {
        super.onResume()
        if (shouldShowDialog) {
            shouldShowDialog = false
            mDialogWebSitePay.show()
        }
        getPayUtils().connectIfNeeded()
        val payUtils = getPayUtils()
        val userType = mViewModel.userType.get()!!
        val listener = BuyFragmentItemClickListener(this, 1)
        // Types 1 and 2 and any other type get the trial ids; only type 3 gets the base ids, e.g.
        // userType 3 queries baseSubscriptionIds.
        val skuList = when (userType) {
            1, 2 -> payUtils.trialSubscriptionIds
            3 -> payUtils.baseSubscriptionIds
            else -> payUtils.trialSubscriptionIds
        }
        // When billing is unavailable, no query is made and the listener is not called, so the
        // loading dialog, which only its answer dismisses, is shown only with the query.
        if (payUtils.isAvailable()) {
            showLoading()
            val skuIds = ArrayList(skuList)
            // The client answers through the listener, also when it is not ready.
            payUtils.billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuIds).setType(BillingClient.SkuType.SUBS).build(),
                listener
            )
        }
    }

    /**
     * 创建业务请求
     */
    override fun initData() {
        // The result reaches the observer with index 1; a failure can retry through
        // BuySysSettingRetryAction.
        requestSysSettingViewModel.requestSysSetting()
    }

    /**
     * 只有带参数打开本页时才返回上一页。
     */
    override fun navigateUp2() {
        // The website-pay dialog's confirm button and BuyPayUserSuccessHandler both call this, so
        // without arguments they leave the user on this page.
        if (arguments != null) {
            super.navigateUp2()
        }
    }

    /** The buy button found no stored purchase check value, so no purchase starts. */
    fun onCheckFailed(value: String) {
        showMessage(getString(2131821082))
    }

    /**
     * Given to the layout through setClickProxy; it holds no actions, only a way to reach the
     * fragment.
     */
    inner class ProxyClick {

        val fragment: BuyFragment get() = this@BuyFragment
    }

}
