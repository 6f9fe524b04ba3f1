/*
 * Shows a sign-in screen with a toolbar titled from the sign_in string, reads the int "way"
 * argument into a public field, and changes the status bar color while it is visible: black on
 * resume, white on pause. The field is filled during initView, so code reading it earlier sees 0.
 */
package com.eltalin.agent.universe.ui.fragment.member;

import android.os.Bundle;

import app.util.StatusBarHelper;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseFragment;
import com.eltalin.agent.universe.databinding.FragmentScanLoginBinding;
import com.eltalin.agent.universe.ui.fragment.GuidePageFragmentArgs;

public final class ScanLoginFragment extends BaseFragment<BaseViewModel, FragmentScanLoginBinding> {
    /**
     * Stays 0 when the fragment has no arguments; with arguments that lack "way", fromBundle also
     * yields 0.
     */
    public int way;

    public ScanLoginFragment() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        getMDatabind().setClickHandler(new ClickProxy());
        setupToolbar(getString(R.string.sign_in), true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Parses with GuidePageFragmentArgs, so the caller must store "way" as an int in the
            // Bundle.
            GuidePageFragmentArgs guidePageFragmentArgs = GuidePageFragmentArgs.fromBundle(arguments);
            way = guidePageFragmentArgs.getWay();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_scan_login;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts back a white status bar when the screen is left, undoing the black set in onResume.
        StatusBarHelper.INSTANCE.setStatusBarColorFull(getMActivity(), getResources().getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Black is reapplied on every resume, so coming back from another screen restores it.
        StatusBarHelper.INSTANCE.setStatusBarColorFull(getMActivity(), getResources().getColor(R.color.black));
    }

    public final class ClickProxy {
        public ClickProxy() {
            super();
        }
    }
}
