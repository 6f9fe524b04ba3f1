/*
 * Runs the promo-code redemption screen. redeem() sends whatever the bound promoCode field holds,
 * and the result arrives through redeemPromoCodeResult. On success a user refresh is requested,
 * and userResult fires only after that refresh, so the two observers run in a fixed order. A
 * refreshed user is pushed into the shared appViewModel before the screen closes or MainActivity
 * is started. Each failure is shown as a message prefixed with the stage that failed.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.databinding.FragmentRedeemPromoCodeBinding
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.viewmodel.request.RqRedeemPromoCodeViewModel
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.RedeemPromoCodeViewModel
import com.tencent.mmkv.MMKV

/**
 * 兑换码界面
 */
class RedeemPromoCodeFragment : BaseFragment<RedeemPromoCodeViewModel, FragmentRedeemPromoCodeBinding>() {

    companion object {
        const val DEFAULT_INT: Int = 0
    }

    override fun layoutId(): Int = R.layout.fragment_redeem_promo_code

    private val promoCodeViewModel: RqRedeemPromoCodeViewModel by viewModels()

    //登录注册viewModel
    private val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()

    override fun createObserver() {
        promoCodeViewModel.redeemPromoCodeResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //更新用户数据
                registerLoginViewModel.updateUser()
                // This flag is written as soon as the refresh is requested, before its result
                // arrives, so it stays set even if updateUser later fails.
                MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
            }, {
                // The prefix ("redeem" here, "updateUser" below) tells which of the two requests
                // failed, followed by its error code and message.
                showMessage("redeem:${it.errCode}-${it.errorMsg}")
            })
        })
        //登录成功返回数据
        registerLoginViewModel.userResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                appViewModel.updateUser(it)
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                // A fragment opened without an arguments bundle just goes back. Any bundle, even
                // an empty one, starts MainActivity instead.
                if (arguments == null){
                    navigateUp2()
                }else{
                    startActivityWithBundle(MainActivity::class.java, null, true)
                }
            }, {
                showMessage("updateUser:${it.errCode}-${it.errorMsg}")
            })
        })
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = PromoCodeClickHandler()
        setToolbarTitleRes(R.string.redeem_promo_code)
    }

    inner class PromoCodeClickHandler{

        /**
         * The code is read at tap time, so an edit made after the tap does not affect a request
         * already sent.
         */
        fun redeem() = promoCodeViewModel.redeemPromoCode(mViewModel.promoCode.get())
    }

}
