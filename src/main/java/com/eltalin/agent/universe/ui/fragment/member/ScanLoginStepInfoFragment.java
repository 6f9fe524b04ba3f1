/*
 * Shows a static information screen: initView only sets the toolbar title from a string resource,
 * with no view model binding or click handling.
 */
package com.eltalin.agent.universe.ui.fragment.member;

import android.os.Bundle;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseFragment;
import com.eltalin.agent.universe.databinding.FragmentScanLoginStepInfoBinding;

public final class ScanLoginStepInfoFragment extends BaseFragment<BaseViewModel, FragmentScanLoginStepInfoBinding> {
    public ScanLoginStepInfoFragment() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        setToolbarTitleRes(R.string.title_greeting_sign_up);
    }

    @Override
    public int layoutId() {
        // The layout needs no screen-specific state, which matches the base view model type given
        // to the fragment.
        return R.layout.fragment_scan_login_step_info;
    }
}
