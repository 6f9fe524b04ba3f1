/*
 * Shows the About Us screen: initView attaches the view model and an empty click handler to the
 * layout binding and sets the toolbar title from a string resource.
 */
package com.eltalin.agent.universe.ui.fragment.member;

import android.os.Bundle;

import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseFragment;
import com.eltalin.agent.universe.databinding.FragmentAboutUsBinding;
import com.eltalin.agent.universe.viewmodel.state.AboutUsViewModel;

public final class AboutUsFragment extends BaseFragment<AboutUsViewModel, FragmentAboutUsBinding> {
    public AboutUsFragment() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        getMDatabind().setViewModel(getMViewModel());
        // A fresh ClickProxy is made on each initView call and handed to the binding.
        getMDatabind().setClickProxy(new ClickProxy());
        setToolbarTitleRes(R.string.about_us);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us;
    }

    /**
     * Non-static inner class with no members, so each instance keeps a reference to its fragment.
     */
    public final class ClickProxy {
        public ClickProxy() {
            super();
        }
    }
}
