/*
 * Settings screen that loads stored switch values, user type and account name from AppStore into
 * SettingViewModel, binds them to the layout, and routes switch changes, navigation changes and
 * view-model results to helper listener and observer classes. Those helpers tell their roles apart
 * by an integer index passed with the fragment. The navigation listener is added in initView and
 * removed in onDestroyView, so both must stay paired. Leaving a group goes through a confirm
 * dialog built in SettingsExtras.
 */
package com.eltalin.agent.universe.ui.fragment.member

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.dialog2.DialogShowListener
import app.dialog2.FragmentDialogClickListener
import app.ui.callbacks.SettingsNavListener
import app.ui.callbacks.SettingsObserver
import app.ui.callbacks.SettingsSwitchListener
import app.util.AppStore
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.databinding.FragmentSettingsBinding
import com.eltalin.agent.universe.viewmodel.request.RqGroupAdminViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.SettingViewModel

/**
 * 设置页
 */
class SettingsFragment : BaseFragment<SettingViewModel, FragmentSettingsBinding>() {


    /** 授权登录组件 */
    internal val loginViewModel: RqRegisterLoginViewModel by viewModels()

    internal var isInitialized = false

    /** 导航监听 */
    internal val navDestinationListener: NavController.OnDestinationChangedListener = SettingsNavListener(this)

    /** 管理组件 */
    val groupAdminViewModel: RqGroupAdminViewModel by viewModels()

    companion object {
        // Index 0 passed to the helper classes, alongside the literals 1 and 2 for other roles.
        const val DEFAULT_INDEX = 0
    }

    override fun layoutId(): Int = R.layout.fragment_settings

    /**
     * Stored states go into the view model before the switch listeners are attached at the end.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化开关状态
        mViewModel.perAppProxyEnabled.set(AppStore.getBoolean("switch_per_app_proxy"))
        mViewModel.adBlockingEnabled.set(AppStore.getBoolean("switch_ad_blocking"))
        mViewModel.autoUpdateEnabled.set(AppStore.getBoolean("switch_protocol_x"))
        // Layout click bindings call methods on this handler.
        mDatabind.clickHandler = SettingsExtras()
        mDatabind.viewModel = mViewModel
        setToolbarTitleRes(R.string.fragment_settings_title)

        // 判断用户层级
        mViewModel.settingsState.set(AppStore.getUserType())

        // 绑定账号名称
        mViewModel.accountName.set(AppStore.getGroupEmail())

        // 设置导航监听
        nav().addOnDestinationChangedListener(navDestinationListener)

        // 开关监听
        mDatabind.secondSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, DEFAULT_INDEX))
        mDatabind.firstSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, 1))
    }

    /**
     * Index 2 is shared by registerState and logoutResult, so both results get the same handling;
     * 0 is user info and 1 the login user result.
     */
    override fun createObserver() {
        // 用户信息变化
        appViewModel.userInfoLiveData.observeInFragment(this, SettingsObserver(this, DEFAULT_INDEX))

        loginViewModel.userResult.observe(this, SettingsObserver(this, 1))
        groupAdminViewModel.registerState.observe(this, SettingsObserver(this, 2))
        groupAdminViewModel.logoutResult.observe(this, SettingsObserver(this, 2))
    }

    override fun onResume() {
        super.onResume()
    }

    /** 销毁导航监听 */
    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the listener added in initView, so it does not outlive the view that added
        // it; nav() must still resolve here.
        nav().removeOnDestinationChangedListener(navDestinationListener)
    }

    /** 点击处理 */
    inner class SettingsExtras {

        /** 分应用代理 */
        fun toPerAppProxy() = nav().navigateAction(R.id.action_settingsFragment_to_perAppProxyFragment)

        /** 退出群组：确认后退出 */
        fun leaveGroup() {
            // The negative button has no listener, so it only closes the dialog by the platform
            // default.
            val dialog = AlertDialog.Builder(mActivity)
                .setTitle(R.string.leave_group)
                .setPositiveButton(R.string.confirm, FragmentDialogClickListener(this@SettingsFragment))
                .setNegativeButton(R.string.cancel, null)
                .create()
            // Set before show() so the listener is in place when the dialog first appears.
            dialog.setOnShowListener(DialogShowListener(dialog, this@SettingsFragment))
            dialog.show()
        }
    }

}
