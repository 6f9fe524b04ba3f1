/*
 * Handles the account-creation screen's results. A register success from groupAdminViewModel
 * triggers a user update on registerLoginViewModel. That user result is stored app-wide before the
 * screen leaves. initView must run first so that guidePage holds the navigation argument
 * onUserResp uses to choose between starting MainActivity and going back.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.parseState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.databinding.FragmentCreateAccountBinding
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.viewmodel.request.RqGroupAdminViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.CreateAccountViewModel
import com.tencent.mmkv.MMKV
import app.util.ErrorMessageMapper

class CreateAccountFragment : BaseFragment<CreateAccountViewModel, FragmentCreateAccountBinding>() {

    /**
     * Both request view models come from viewModels(), so they are scoped to this fragment and are
     * dropped with it.
     */
    val groupAdminViewModel: RqGroupAdminViewModel by viewModels()
    val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * This stays DEFAULT_PAGE (0) when no arguments are passed; only a positive value sends
     * onUserResp to MainActivity.
     */
    private var guidePage = DEFAULT_PAGE
    var email = ""

    override fun layoutId(): Int = R.layout.fragment_create_account

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickProxy = CreateAccountProxy()
        setToolbarTitleRes(R.string.page_right_now_join)
        arguments?.let {
            val args = GuidePageFragmentArgs.fromBundle(it)
            guidePage = args.way
        }
    }

    override fun initData() {

    }

    // Click proxy bound to the layout
    inner class CreateAccountProxy {

        val fragment: CreateAccountFragment get() = this@CreateAccountFragment

    }

    override fun createObserver() {
        groupAdminViewModel.registerState.observe(this) { resultState ->
            parseState(resultState, ::onRegisterResp, {
                showMessage(ErrorMessageMapper.localizeError(it.errorMsg))
            })
        }
        registerLoginViewModel.userResult.observe(this) { resultState ->
            parseState(resultState, ::onUserResp, {
                // Failures show the raw error code and message, unlike the register path, which
                // localizes errorMsg first.
                showMessage("updateUser:${it.errCode}-${it.errorMsg}")
            })
        }

    }

    internal fun onRegisterResp(result: Any) {
        // The flag is cleared here and again in onUserResp, so it is false once registration
        // succeeds even if the user update that follows fails.
        MMKV.mmkvWithID("leap_vpn").encode("first", false)
        registerLoginViewModel.updateUser(3)
        MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
    }
    

    internal fun onUserResp(user: User) {
        //注册/登录成功之后存储用户信息 第一次进入 不弹dialog
        MMKV.mmkvWithID("leap_vpn").encode("first", false)
        getAppViewModel().updateUser(user)
        // For example, way 1 starts MainActivity, while way 0 or no arguments calls navigateUp2.
        if (guidePage > 0) {
            startActivityWithBundle(MainActivity::class.java, null, true)
        } else {
            navigateUp2()
        }
    }
}
