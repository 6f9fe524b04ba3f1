package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog2.BuyFragmentItemClickListener
import app.dialog2.BuyFragmentObserver
import com.android.billingclient.api.c_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.n_2
import com.android.billingclient.api.r_2
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.data.model.bean.SysSettingModel
import com.eltalin.agent.universe.databinding.FragmentBuyBinding
import com.eltalin.agent.universe.pay.getPayUtils
import com.eltalin.agent.universe.ui.adapter.BuyVipAdapter
import com.eltalin.agent.universe.viewmodel.request.RequestSysSettingViewModel
import com.eltalin.agent.universe.viewmodel.state.BuyViewModel
import dialog.NormalDialog
import ext.init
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
     * Built lazily because it needs the attached activity and string resources. Confirming closes
     * the dialog and leaves the page only when it was opened with arguments.
     */
    private val mDialogWebSitePay by lazy {
        NormalDialog(
            mActivity,
            message = String.format(getString(R.string.dialog_pay_Web_des), getString(R.string.app_name)),
            positiveButtonText = getString(R.string.confirm),
            positiveAction = {
                navigateUp()
                it.dismiss()
            },
            widthWrap = false
        )
    }
    var sysSettingModel: SysSettingModel? = null
    /**
     * Set by the website dialog action. onResume shows the website payment dialog once and clears
     * the flag, so coming back from the web view prompts a single time.
     */
    var shouldShowDialog = false
    val requestSysSettingViewModel by viewModels<RequestSysSettingViewModel>()

    val mAdapter by lazy { BuyVipAdapter(ArrayList()) }

    override fun layoutId(): Int = R.layout.fragment_buy

    var isReady = true

    override fun createObserver() {
        getAppViewModel().userInfo.observeInFragment(this, BuyFragmentObserver(this, 0))
        mAdapter.onItemClickListener = BuyFragmentItemClickListener(this, 0)
        requestSysSettingViewModel.sysSettingResult.observe(this, BuyFragmentObserver(this, 1))

        getPayUtils().userRequest.userResult.observe(this, BuyFragmentObserver(this, 2))
    }


    override fun initView(savedInstanceState: Bundle?) {
        //状态页配置
        mDatabind.setViewModel(mViewModel)
        //界面事件绑定
        mDatabind.setClick(ProxyClick())
        mViewModel.userType.set(getAppViewModel().userInfo.value?.user?.type)
        // Arguments choose the mode. With arguments the shared toolbar is used and navigateUp
        // works. Without them the page's own title bar shows and navigateUp does nothing.
        if (arguments != null) {
            setToolbarVisibility(View.VISIBLE);
            mDatabind.titleBar.visibility = View.GONE
            setToolbarTitleRes(R.string.buy_title)
            // With the web feature, purchase moves to the browser. In purchasePath, {rfid} becomes
            // the refer ID and {uid} the user ID, so "p?r={rfid}&u={uid}" with "7" and "42" gives
            // "p?r=7&u=42". A missing or empty path still opens "", then the page closes.
            if (AppConfig.hasWebFeature()) {
                val sysSetting: SysSettingModel? = AppStore.getSysSetting()
                val purchasePath: String? = sysSetting?.purchasePath
                val userId = AppStore.getUserId()
                val referId = AppStore.getReferId()
                val webUrl =
                    if (purchasePath.isNullOrEmpty()) "" else purchasePath.replace("{rfid}", referId)
                        .replace("{uid}", userId)
                        .also { it.logd() }

                openUrlInBrowser(webUrl)
                navigateUp()
            }
        }
        else{
            setToolbarVisibility(View.GONE);
            mDatabind.titleBar.visibility = View.VISIBLE
            setToolbarTitleResWithNav(R.string.buy_title,false)
        }
        //VIP列表添加适配器
        mDatabind.recyclerView.init(LinearLayoutManager(context), mAdapter, false)
    }




    override fun onResume() {
        super.onResume()
        if (shouldShowDialog) {
            shouldShowDialog = false
            mDialogWebSitePay.show()
        }
        // The product query runs on every resume, so the list refreshes after returning from the
        // browser or web view.
        getPayUtils().connectIfNeeded()
        showLoading()
        val payUtils = getPayUtils()
        val userType = mViewModel.userType.get()!!
        val listener = BuyFragmentItemClickListener(this, 1)
        // Only type 3 gets the base subscription IDs. Types 1 and 2 and any other value get the
        // trial IDs.
        val skuList = when (userType) {
            1, 2 -> payUtils.trialSubscriptionIds
            3 -> payUtils.baseSubscriptionIds
            else -> payUtils.trialSubscriptionIds
        }
        // When billing is unavailable, no query is made and the listener is not called.
        if (payUtils.isAvailable()) {
            val skuIds = ArrayList(skuList)
            val client = payUtils.billingClient as c_2
            val result: f_2
            if (!client.a()) {
                result = l_2.l
            } else if (TextUtils.isEmpty("subs")) {
                v1.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                result = l_2.f
            } else {
                val skuParams = ArrayList<n_2>()
                // Every ID must be non-empty. One empty ID throws IllegalArgumentException and
                // aborts the whole query.
                for (sku in skuIds) {
                    val builder = m_2(0)
                    builder.a = sku
                    if (TextUtils.isEmpty(sku)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }
                    skuParams.add(n_2(builder.a as String))
                }
                // A started query answers through the listener itself
                if (client.e(r_2(client, "subs", skuParams, listener), 30000L, i_2(listener), client.b()) != null) {
                    return
                }
                result = client.d()
            }
            // Paths that start no query report their result to the same listener with a null list.
            listener.a(result, null)
        }
    }

    /**
     * 创建业务请求
     */
    override fun initData() {
        requestSysSettingViewModel.requestSysSetting()
    }

    /**
     * 只有带参数打开本页时才返回上一页。
     */
    override fun navigateUp() {
        // Purchase success and the website dialog both call this, so in no-argument mode they
        // leave the user on this page.
        if (arguments != null) {
            super.navigateUp()
        }
    }

    inner class ProxyClick

}
