/*
 * Handles the group admin screen: it reads its navigation arguments, lets the layout flip an admin
 * flag and check email format, and reacts to registration and user results. A register success is
 * routed by mode: it either does nothing, forwards the email to the next destination, or requests
 * a user update whose result reaches onUserResp. onUserResp stores the user in the app view model
 * and then leaves the screen, so the order is register, update, store, navigate. guidePage, set in
 * initView, decides where the screen goes.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.parseState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.databinding.FragmentGroupAdminBinding
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.viewmodel.request.RqGroupAdminViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.GroupAdminViewModel
import com.tencent.mmkv.MMKV
import app.util.ErrorMessageMapper

class GroupAdminFragment : BaseFragment<GroupAdminViewModel, FragmentGroupAdminBinding>() {

    val groupAdminViewModel: RqGroupAdminViewModel by viewModels()
    private val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Selects the onRegisterResp branch: 0 ignores the result, 3 navigates on, 1 calls
     * updateUser(3), and any other value calls updateUser().
     */
    var mode: Int = 0
    private var guidePage: Int = DEFAULT_PAGE
    /**
     * Passed on under the key "email" when mode is 3.
     */
    var email: String = ""

    override fun layoutId(): Int = R.layout.fragment_group_admin

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickProxy = GroupAdminProxy()
        setToolbarTitleRes(R.string.page_right_now_join)
        arguments?.let {
            val args = GuidePageFragmentArgs.fromBundle(it)
            guidePage = args.way
            // The same bundle is read as both argument types, so way and isRegister come from one
            // arguments set, and adminFlag starts from isRegister.
            val mainArgs = MainFragmentArgs.fromBundle(it)
            mViewModel.adminFlag.set(mainArgs.isRegister)
        }
    }

    override fun initData() {
    }

    inner class GroupAdminProxy {

        val outer: GroupAdminFragment get() = this@GroupAdminFragment

        fun toggleChecked() {
            // Inverts the stored value and writes it back; for example, false becomes true.
            val checked = !mViewModel.adminFlag.get()
            mViewModel.adminFlag.set(checked)
        }

        fun isValidEmail(email: CharSequence?): Boolean {
            // Null or empty input returns false without running the pattern; otherwise the whole
            // string must match Patterns.EMAIL_ADDRESS.
            return if (email.isNullOrEmpty())
                false
            else
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    override fun createObserver() {
        groupAdminViewModel.registerState.observe(this) { resultState ->
            parseState(resultState, ::onRegisterResp, {
                showMessage(ErrorMessageMapper.localizeError(it.errorMsg))
            })
        }
        registerLoginViewModel.userResult.observe(this) { resultState ->
            parseState(resultState, ::onUserResp, {
                showMessage("updateUser:${it.errCode}-${it.errorMsg}")
            })
        }
    }

    internal fun onRegisterResp(result: Any) {
        when (mode) {
            0 -> {
            }
            3 -> {
                nav().navigateAction(R.id.action_emailFragment_to_companyFragment, bundleOf("email" to email))
            }
            else -> {
                // Written before the update request is sent, so the flag stays false even if that
                // request fails.
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                when (mode) {
                    1 -> registerLoginViewModel.updateUser(3)
                    else -> registerLoginViewModel.updateUser()
                }
                MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
            }
        }

    }

    internal fun onUserResp(user: User) {
            //注册/登录成功之后存储用户信息 第一次进入 不弹dialog
            MMKV.mmkvWithID("leap_vpn").encode("first", false)
            getAppViewModel().updateUser(user)
            // For example, way 2 starts MainActivity, while way 0 or missing arguments calls
            // navigateUp2.
            if (guidePage > 0) {
                startActivityWithBundle(MainActivity::class.java, null, true)
            } else {
                navigateUp2()
            }

    }
}
