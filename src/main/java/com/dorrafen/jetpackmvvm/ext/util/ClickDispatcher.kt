/*
 * Routes a click to one of six fixed actions, chosen by which constructor built the listener. Each
 * constructor stores a kind code in type and the object in target, and onClick switches on type
 * and casts target back to the matching class, so the two must agree. The actions are back
 * navigation, dismissing a dialog, checking and sending an issue form, or handing the click to a
 * caller-supplied lambda.
 */
package com.dorrafen.jetpackmvvm.ext.util

import android.view.View
import app.util.AppStore
import app.dialog.SubscriptionExpiresDialog
import app.dialog.TrialAdDialog
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.eltalin.agent.universe.app.base.BaseActivity
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.viewmodel.request.postIssueRequest
import com.eltalin.agent.universe.ui.fragment.HomeFragment
import com.eltalin.agent.universe.ui.fragment.MainFragmentArgs
import com.eltalin.agent.universe.ui.fragment.member.PostIssueFragment

/**
 * Click listener that runs a different action depending on which target it was built with.
 */
class ClickDispatcher : View.OnClickListener {
    /**
     * Kind code from the companion constants, set once by the constructor; it picks the branch
     * onClick takes.
     */
    val type: Int
    /**
     * Typed Any so one field holds any of the six targets; onClick relies on type to cast it back.
     */
    val target: Any

    constructor(fragment: BaseFragment<*, *>) {
        type = FRAGMENT;
        target = fragment;
    }

    constructor(dialog: SubscriptionExpiresDialog) {
        type = POW
        target = dialog;
    }

    constructor(dialog: TrialAdDialog) {
        type = AD;
        target = dialog;
    }

    constructor(fragment: PostIssueFragment) {
        type = INPUT;
        target = fragment;
    }

    constructor(activity: BaseActivity<*, *>) {
        type = ACTIVITY;
        target = activity;
    }

    constructor(def: (View) -> Unit) {
        type = NONE
        target = def
    }


    /**
     * No else branch is needed, since type only ever holds one of the six constants.
     */
    override fun onClick(view: View?) {
        when (type) {
            FRAGMENT -> {
                val ft = target as BaseFragment<*, *>
                ft.mActivity.onBackPressed()
            }
            POW -> {
                val pow = target as SubscriptionExpiresDialog
                // This branch requires the dialog to also implement
                // HomeFragment.HomeFragmentListener, whose fragment supplies the HomeFragment to
                // act on.
                val home = pow as HomeFragment.HomeFragmentListener
                val account = AppStore.getAccount()
                // A non-blank stored account is applied directly; a blank one navigates instead,
                // with the toolbar shown.
                if (!account.isBlank()) {
                    home.fragment.applyAccount(account)
                } else {
                    val bundle = MainFragmentArgs.Builder().setIsShowToolBar(true).build().toBundle()
                    home.fragment.nav().navigateAction(2131296332, bundle)
                }
                // Dismissal follows on both paths, after the account call or navigation.
                pow.dismiss()
            }
            AD -> {
                val ad = target as TrialAdDialog
                ad.dismiss()
            }
            INPUT -> {
                val input = target as PostIssueFragment
                val requestViewModel = input.requestPostIssueViewModel
                val name = input.mViewModel.issueTitle.get()
                val email = input.mViewModel.contactInfo.get()
                val content = input.mViewModel.issueDescription.get()
                val issueType = input.issueType
                // Each empty field shows its own message; only a complete form is sent
                val messageRes = when {
                    // Checks run title, contact, description, so if contact and description are
                    // both empty, only the contact message shows.
                    name.isEmpty() -> 2131820977
                    email.isEmpty() -> 2131820976
                    content.isEmpty() -> 2131820975
                    else -> {
                        // In postIssueRequest the contact comes first, ahead of the title;
                        // postIssueResult is passed as the result holder.
                        requestViewModel.requestNoCheck(
                            { postIssueRequest(email, name, content, issueType) },
                            requestViewModel.postIssueResult,
                            true
                        )
                        // Leaves onClick so the toast below is skipped once the form is sent.
                        return
                    }
                }
                ToastUtils.showShort(messageRes)
            }
            ACTIVITY -> {
                val act = target as BaseActivity<*, *>
                act.onBackPressed()
            }
            NONE -> {
                // The stored lambda gets the click through singleClick, with a view that may be
                // null.
                singleClick(target as (View) -> Unit, view)
            }
        }
    }

    companion object {
        const val NONE = 0
        const val ACTIVITY = 1
        const val FRAGMENT = 2
        const val POW = 3
        const val AD = 4
        const val INPUT = 5
    }
}
