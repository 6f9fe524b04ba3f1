/*
 * Shows referral stats for the user. initData asks the request view model for the user, and
 * createObserver passes each result either to a handler that fills the referral fields of the
 * state view model or to an error handler that offers a retry. The binding receives the state view
 * model, the shared NumberFormatter instance and a click proxy.
 */
package com.eltalin.agent.universe.ui.fragment.member

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.parseState
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.databinding.FragmentReferFriendsBinding
import com.eltalin.agent.universe.viewmodel.request.RqRegisterLoginViewModel
import com.eltalin.agent.universe.viewmodel.state.ReferFriendsViewModel
import app.util.NumberFormatter

class ReferFriendsFragment : BaseFragment<ReferFriendsViewModel, FragmentReferFriendsBinding>() {

    private val viewModelLazy = viewModels<RqRegisterLoginViewModel>()

    override fun layoutId(): Int = R.layout.fragment_refer_friends

    override fun createObserver() {
        viewModel.userResult.observe(this) { resultState ->
            parseState(resultState, ReferFriendsUserHandler(this), ReferFriendsErrorHandler(this))
        }
    }

    override fun initData() {
        viewModel.updateUser()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            referral = NumberFormatter.INSTANCE
            viewModel = mViewModel
            clickHandler = ClickProxy()
        }
        setToolbarTitleRes(R.string.refer_friends)
    }

    /**
     * Has no members; it only gives the layout a clickHandler object.
     */
    inner class ClickProxy

    /**
     * Backed by the lazy, so the observer and both handlers use the same request view model.
     */
    val viewModel: RqRegisterLoginViewModel
        get() = viewModelLazy.value
}
