/*
 * Builds the account screen from MeViewModel. On creation it copies the user type, expiry time and
 * a stored email from AppStore into the view model, and every onResume requests the system
 * settings again. Two observers write the same loginStatus field: a change in user info sets it to
 * "true" or "false", and a successful settings response overwrites it with showEPM, so the last
 * one to arrive wins. ClickHandler is bound to the layout and either opens a configured external
 * URL or navigates to the in-app web fragment.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.databinding.FragmentMeBinding
import com.eltalin.agent.universe.viewmodel.request.RequestSysSettingViewModel
import com.eltalin.agent.universe.viewmodel.state.MeViewModel
import com.tencent.mmkv.MMKV
import app.util.AppStore

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    companion object {
        const val DEFAULT_INT: Int = 0

    }

    private val sysSettingViewModel: RequestSysSettingViewModel by viewModels()

    override fun layoutId(): Int = R.layout.fragment_me

    override fun createObserver() {
        appViewModel.userInfoLiveData.observeInFragment(this, Observer {
            // loginStatus holds a String, so a non-null user becomes "true" and a null user
            // becomes "false".
            mViewModel.loginStatus.set((it != null).toString())
        })
        sysSettingViewModel.sysSetting.observe(this, Observer { resultState ->
            parseState(resultState, {
                // The settings are cached as JSON in MMKV; the empty error callback below writes
                // nothing, so a failed request leaves the earlier cached copy in place.
                MMKV.mmkvWithID("leap_vpn").encode("key_sys_setting", it.toJson())
                mViewModel.loginStatus.set(it.showEPM)
            }, {
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        mDatabind.viewModel = mViewModel
        setToolbarTitleRes(R.string.menu_me)
        mViewModel.accountType.set(AppStore.getUserType())
        mViewModel.expireTimeMillis.set(AppStore.getExpiredAt())

        mViewModel.expireDateText.set(AppStore.getGroupEmail())
    }

    override fun onResume() {
        super.onResume()
        mViewModel.promoCode.set("VPN_Phone_Web")
        // Because this runs on each resume, coming back to the screen triggers a new settings
        // request and both observer effects again.
        sysSettingViewModel.requestSysSetting(false)
    }

    inner class ClickHandler {

        /**
         * Lets code that holds only the handler reach the enclosing fragment.
         */
        val fragment: MeFragment get() = this@MeFragment

        fun onClick() {
            val powUrl = AppStore.getPowUrl()
            // A blank or whitespace-only URL falls back to the in-app web page, opened with its
            // toolbar shown.
            if (powUrl.isNotBlank()) {
                openUrlInBrowser(powUrl)
            } else {
                val args: Bundle = MainFragmentArgs.Builder().setIsShowToolBar(true).build().toBundle()
                nav().navigateAction(R.id.action_navigation_me_to_navigation_webFragment, args)
            }
        }
    }
}
