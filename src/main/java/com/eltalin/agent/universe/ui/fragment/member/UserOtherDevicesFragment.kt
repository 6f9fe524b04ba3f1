/*
 * Device management screen: lists devices in a RecyclerView, removes one after a confirm dialog,
 * and opens a web page about other-device logins. The list load and removal results return through
 * UserOtherDevicesObserver, told apart by index 0 and 1. Adapter and request view model are
 * internal so the package's callbacks can reach them.
 */
package com.eltalin.agent.universe.ui.fragment.member

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.NormalDialog
import app.ui.callbacks.UserOtherDevicesObserver
import app.ui.recycler.RecyclerViewHelper
import app.util.AppStore
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.databinding.FragmentUserOtherDevicesBinding
import com.eltalin.agent.universe.ui.adapter.UserOtherDevicesAdapter
import com.eltalin.agent.universe.viewmodel.request.RqUserOtherDevicesViewModel
import com.eltalin.agent.universe.viewmodel.state.UserOtherDevicesViewModel
import java.net.URL
import java.util.Locale

class UserOtherDevicesFragment : BaseFragment<UserOtherDevicesViewModel, FragmentUserOtherDevicesBinding>() {

    private val viewModelLazy = viewModels<RqUserOtherDevicesViewModel>()
    /**
     * Created on first access with an empty list; data arrives later through setList.
     */
    private val adapterLazy = kotlin.lazy { UserOtherDevicesAdapter(ArrayList()) }

    internal val adapter:UserOtherDevicesAdapter get() = adapterLazy.value
    internal val otherDevicesViewModel:RqUserOtherDevicesViewModel get() = viewModelLazy.value

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun layoutId() = R.layout.fragment_user_other_devices

    inner class OtherDevicesPageOpener {
        fun openLoginDevicesPage() {
            // Only country CN gives zh; for example zh-TW or any other non-CN locale yields en.
            val lang = if(Locale.getDefault().country == "CN") "zh" else "en"
            val websitePath = AppStore.getSysSetting()?.websitePath
            // Falls back to the fixed host when websitePath is null or empty; otherwise only its
            // host is kept, with the scheme forced to https, and a malformed value makes URL
            // throw.
            val host = if(websitePath.isNullOrEmpty()) "www.vpn-portal.example" else URL(websitePath).host
            openWebViewWithTitleRes(R.string.loginotherdevices, "https://$host/loginotherdevices?lang=$lang")
        }
    }


    override fun initView(savedInstanceState:Bundle?) {

        mDatabind.clickHandler = OtherDevicesPageOpener()
        mDatabind.viewModel = mViewModel
        setToolbarTitleRes(R.string.manage_devices)

        // 设备列表
        mDatabind.deviceList.also {
            RecyclerViewHelper.setupRecyclerView(it, LinearLayoutManager(mActivity), adapter, true)
        }
    }

    override fun initData() {
        otherDevicesViewModel.getDeviceList()
    }

    override fun createObserver() {

        // 设备列表
        otherDevicesViewModel.deviceList.observe(this, UserOtherDevicesObserver(this, DEFAULT_INDEX))

        // The clicked position is captured when the dialog opens, and the confirm action reads the
        // adapter item at that position only when pressed.
        adapter.setOnItemChildClickListener { _, _, position ->
            NormalDialog(
                mActivity,
                R.string.message_remove_it,
                R.string.hint_input_password_to_quit_group,
                R.string.delete,
                DeleteDeviceCallback(this@UserOtherDevicesFragment, position),
                R.string.cancel,
                DismissDialogCallback,
                false
            ).show()
        }

        otherDevicesViewModel.operationResult.observe(this, UserOtherDevicesObserver(this, 1))
    }

}
