/*
 * Shows the contact support screen with the base view model type: initView binds a click handler
 * into the layout and sets the toolbar title from a string resource.
 */
package com.eltalin.agent.universe.ui.fragment.member;

import android.os.Bundle;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseFragment;
import com.eltalin.agent.universe.databinding.FragmentContactSupportBinding;

public final class ContactSupportFragment extends BaseFragment<BaseViewModel, FragmentContactSupportBinding> {
    public ContactSupportFragment() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        // Only a click proxy is set; unlike the other screens, no view model is attached to the
        // binding here.
        getMDatabind().setClickProxy(new ClickProxy());
        setToolbarTitleRes(R.string.label_contact_support);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_contact_support;
    }

    /**
     * Non-static inner class with no members; each instance holds a reference to its fragment.
     */
    public final class ClickProxy {
        public ClickProxy() {
            super();
        }
    }
}
