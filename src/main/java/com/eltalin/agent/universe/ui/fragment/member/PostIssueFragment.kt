/*
 * Shows a feedback form bound to its state view model, and watches a separate request view model
 * whose post result is split between a success handler that navigates back and an error handler
 * that shows a message. The issue type starts at 1 and is replaced from the navigation arguments
 * in initView, so it reads 1 until then.
 */
package com.eltalin.agent.universe.ui.fragment.member

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.ClickDispatcher
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.databinding.FragmentPostIssueBinding
import com.eltalin.agent.universe.viewmodel.request.RqPostIssueViewModel
import com.eltalin.agent.universe.viewmodel.state.PostIssueViewModel

class PostIssueFragment : BaseFragment<PostIssueViewModel, FragmentPostIssueBinding>() {

    /**
     * The observer and the public getter both read this Lazy, so they share one request view
     * model.
     */
    private val viewModelLazy = viewModels<RqPostIssueViewModel>()
    private var source = 1

    val requestPostIssueViewModel: RqPostIssueViewModel get() = viewModelLazy.value

    val issueType: Int get() = source

    override fun layoutId(): Int = R.layout.fragment_post_issue

    override fun createObserver() {
        viewModelLazy.value.postIssueResult.observe(this) { resultState ->
            parseState(resultState, PostIssueSuccessHandler(this), PostIssueErrorHandler(this))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            viewModel = mViewModel
        }
        setToolbarTitleRes(R.string.action_feedback)
        val click = ClickDispatcher(this)
        // Action text shown on the right side of the toolbar
        mDatabind.root.findViewById<TextView>(2131296937)?.run {
            text = getString(2131821081)
            setOnClickListener(click)
            visibility = View.VISIBLE
        }
        // Without arguments, source keeps its default of 1.
        arguments?.run {
            // The bundle is read through ContactSupportFragmentArgs, so the type comes from that
            // class's argument layout.
            val args = ContactSupportFragmentArgs.fromBundle(this)
            source = args.type
        }
    }
}
