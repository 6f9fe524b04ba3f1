/*
 * Shows a confirmation screen after a password reset request: initView binds the view model, sets
 * the toolbar title and puts the "email" string from the fragment arguments into a text view. The
 * observer and data hooks do nothing here.
 */
package com.eltalin.agent.universe.ui.fragment;

import android.os.Bundle;

import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseFragment;
import com.eltalin.agent.universe.databinding.FragmentPasswordResetRequestedBinding;
import com.eltalin.agent.universe.viewmodel.state.PasswordResetRequestedViewModel;

public final class PasswordResetRequestedFragment extends BaseFragment<PasswordResetRequestedViewModel, FragmentPasswordResetRequestedBinding> {
    public PasswordResetRequestedFragment() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        // Attaches the view model first so layout expressions that reference it can resolve.
        getMDatabind().setViewModel(getMViewModel());
        setToolbarTitleRes(R.string.label_password_recovery);
        Bundle arguments = getArguments();
        // With no arguments or no "email" key, email is null. TextView shows null text as empty.
        String email = arguments == null ? null : arguments.getString("email");
        FragmentPasswordResetRequestedBinding vb = getMDatabind();
        // Leaves the text view untouched when no binding is available.
        if (vb == null) return;
        vb.textView.setText(email);
    }

    @Override
    public void createObserver() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_password_reset_requested;
    }
}
