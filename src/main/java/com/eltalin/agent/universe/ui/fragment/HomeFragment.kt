package com.eltalin.agent.universe.ui.fragment

import android.net.VpnService
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.SubscriptionExpiresDialog
import app.dialog.TrialAdDialog
import app.dialog2.HomeActivityResultCallback
import app.dialog2.HomeDialogDismissListener
import app.dialog2.HomeFragmentObserver
import app.util.AppStore
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.state.ResultState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.eventViewModel
import com.eltalin.agent.universe.app.weight.ToggleSwitch
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.databinding.FragmentHomeBinding
import com.eltalin.agent.universe.viewmodel.request.RequestSysSettingViewModel
import com.eltalin.agent.universe.viewmodel.request.getPrivateKeyRequest
import com.eltalin.agent.universe.viewmodel.state.HomeViewModel
import com.eltalin.agent.universe.vpn.model.ObservableTunnel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home page (page 0 of MainFragment): the chosen location, the connect toggle and the expiry
 * countdown. Switching on asks for the VPN permission, fetches a key for the location and brings
 * the WireGuard tunnel named vpn_name up; HomeFragmentObserver does the rest of the work.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    companion object {
        /** Sent as "p" with the private key request: the WireGuard protocol. */
        const val PROTOCOL = "wg"

        /** When the tunnel came up on its location; App.checkStatistics and StatisticsFragment read it. */
        const val KEY_START_TIME = "key_use_location_start_time"

        /**
         * Host of the location the VPN is switched on for, null while it is off. Kept here because
         * MainFragment rebuilds this page (e.g. after the location chooser).
         */
        var tunnelHost: String? = null

        /** The tunnel named vpn_name, or null before the first connection. */
        suspend fun findTunnel(): ObservableTunnel? =
            App.requireTunnelManager().getTunnels().findByKey(App.instance.getString(R.string.vpn_name))
    }

    /** Implemented by the dialogs whose buttons call back into this page (ClickDispatcher). */
    interface HomeFragmentListener {
        val fragment: HomeFragment
    }

    /**
     * Index of the chosen location among the mode entries that TestSpeedUtils puts at the head of
     * the speed test list (optimal, streaming, gaming); -1 for any other location.
     */
    var selectedMode = 0

    /** The mode entries by category name ("Auto" is the optimal entry of non-special users). */
    val modeIndices: Map<String, Int> = mapOf("Optimal" to 0, "Auto" to 0, "Streaming" to 1, "Gaming" to 2)

    /** Answers of the private key request (observer kind 2); not replayed to a new view. */
    val privateKeyResult = UnPeekLiveData<ResultState<PrivateKeyModel>>()

    /** MainFragment's settings requests; a new setting can change the EPM line. */
    private val sysSettingViewModel: RequestSysSettingViewModel by viewModels({ requireParentFragment() })

    /** The system's VPN consent screen; whatever the answer, requestPrivateKey checks it. */
    @Suppress("UNCHECKED_CAST") // HomeActivityResultCallback is a raw ActivityResultCallback
    private val vpnPermission = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeActivityResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    override fun layoutId(): Int = R.layout.fragment_home

    override fun initView(savedInstanceState: Bundle?) {
        val handler = ConnectHandler()
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickProxy(handler)
        mDatabind.toggleSwitch.setOnBeforeCheckedChangeListener(handler)
        // The toggle follows the tunnel (restoreTunnel), never a saved view state
        mDatabind.toggleSwitch.isSaveEnabled = false
        mViewModel.userStatus.set(AppStore.getUserType())
    }

    override fun createObserver() {
        appViewModel.speedTestLiveData.observeInFragment(this, HomeFragmentObserver(this, 0))
        // ChooseProxyFragment sends it right after a new location
        eventViewModel.loginStatus.observeInFragment(this, HomeFragmentObserver(this, 1))
        privateKeyResult.observeInFragment(this, HomeFragmentObserver(this, 2))
        appViewModel.userInfoLiveData.observeInFragment(this, HomeFragmentObserver(this, 3))
        sysSettingViewModel.sysSetting.observe(this, HomeFragmentObserver(this, 4))
        appViewModel.locationLiveData.observeInFragment(this, HomeFragmentObserver(this, 5))
        appViewModel.privateKeyLiveData.observeInFragment(this, HomeFragmentObserver(this, 6))
        // The expiry countdown: ticks, then the end
        mViewModel.messageEvent.observe(this, HomeFragmentObserver(this, 7))
        mViewModel.fromMessageEvent.observe(this, HomeFragmentObserver(this, 8))
    }

    override fun initData() {
        // A location set before this page observed is not handed to it, so it is sent again
        val location = appViewModel.locationLiveData.value ?: AppStore.getLocationModel()
        if (location != null) {
            appViewModel.locationLiveData.value = location
        } else {
            SpeedTestResultHandler(appViewModel.speedTestLiveData.value, this).run()
        }
        restoreTunnel()
    }

    override fun lazyLoadData() {
        // For users limited to trial locations; the dialog itself shows only once
        if (!AppStore.isSpecialUser()) {
            TrialAdDialog(mActivity).apply { setOnDismissListener(HomeDialogDismissListener.INSTANCE) }.show()
        }
    }

    override fun onDestroyView() {
        mViewModel.stopTimer()
        super.onDestroyView()
    }

    /**
     * Sets the toggle from the tunnel. With the tunnels loaded this runs before the view starts, so
     * observer kind 1 sees it; a running tunnel moves to a location chosen meanwhile.
     */
    private fun restoreTunnel() {
        viewLifecycleOwner.lifecycleScope.launch {
            val up = findTunnel()?.state == Tunnel.State.UP
            mDatabind.toggleSwitch.setCheckedInternal(up)
            if (up) {
                requireActivity().lifecycleScope.launch(block = PrivateKeyRequestAction)
            } else {
                tunnelHost = null
            }
        }
    }

    /** Toggle switched on: checks the subscription and the location, then asks for the VPN permission. */
    private fun startVpn() {
        val toggle = mDatabind.toggleSwitch
        if (!AppStore.isActive()) {
            toggle.setCheckedInternal(false)
            ExpiresDialog(mActivity).apply { setOnDismissListener(HomeDialogDismissListener.INSTANCE) }.show()
            return
        }
        if (appViewModel.locationLiveData.value == null) {
            toggle.setCheckedInternal(false)
            ToastUtils.showShort(R.string.bad_location)
            return
        }
        // null: the permission is already granted
        val intent = VpnService.prepare(requireContext())
        if (intent == null) requestPrivateKey() else vpnPermission.launch(intent)
    }

    /**
     * Fetches a key for the chosen location (answer at observer kind 2). Called after the consent
     * screen by HomeActivityResultCallback, which does not look at the answer.
     */
    fun requestPrivateKey() {
        val location = appViewModel.locationLiveData.value
        if (VpnService.prepare(requireContext()) != null || location == null) {
            mDatabind.toggleSwitch.setCheckedInternal(false)
            return
        }
        tunnelHost = location.host
        mViewModel.requestNoCheck({ getPrivateKeyRequest(location.host, PROTOCOL) }, privateKeyResult, true)
    }

    /** Toggle switched off, countdown ended or user no longer active: tunnel DOWN, start time cleared. */
    fun stopVpn() {
        tunnelHost = null
        MMKV.mmkvWithID("leap_vpn").remove(KEY_START_TIME)
        if (view != null) {
            mDatabind.toggleSwitch.setCheckedInternal(false)
        }
        // The app's scope, so the tunnel goes down even when this page goes away
        App.instance.scope.launch {
            val tunnel = findTunnel() ?: return@launch
            try {
                val backend = App.instance.backendDeferred.await()
                withContext(Dispatchers.IO) { backend.setState(tunnel, Tunnel.State.DOWN, null) }
            } catch (e: Exception) {
                logd("stopVpn: ${e.message}")
            }
            appViewModel.tunnelLiveData.value = null
        }
    }

    /**
     * The renew button of the expiry dialog with a stored account: the account is the web payment
     * address (as MeFragment's pow link), opened in the browser.
     */
    fun applyAccount(account: String) {
        openUrlInBrowser(account)
    }

    /** The toggle's listener; bound to the layout as clickProxy for the location row. */
    inner class ConnectHandler : ToggleSwitch.OnBeforeCheckedChangeListener {

        override fun onBeforeCheckedChanged(toggleSwitch: ToggleSwitch?, checked: Boolean) {
            if (checked) startVpn() else stopVpn()
        }

        /** The location row: the chooser sets locationLiveData and comes back. */
        fun chooseLocation() {
            nav().navigateAction(R.id.action_mainfragment_to_chooseProxyFragment)
        }
    }

    /** Shown when switching on with an expired subscription; its button calls applyAccount. */
    inner class ExpiresDialog(activity: BaseVmActivity<*>) : SubscriptionExpiresDialog(activity), HomeFragmentListener {
        override val fragment: HomeFragment
            get() = this@HomeFragment
    }
}
