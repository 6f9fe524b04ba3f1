/*
 * Guide screen that only inflates its layout and makes the status bar translucent; initView adds
 * nothing.
 */
package com.eltalin.agent.universe.ui.activity;

import android.os.Bundle;

import app.util.StatusBarHelper;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseActivity;
import com.eltalin.agent.universe.databinding.ActivityGuidePageBinding;

public final class GuidePageActivity extends BaseActivity<BaseViewModel, ActivityGuidePageBinding> {


    @Override
    public int layoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 112 is the default alpha of setTranslucentStatusBar
        StatusBarHelper.INSTANCE.setTranslucentStatusBar(this, 112);
        // Called after the status bar change, so that change comes before everything the base
        // onCreate does.
        super.onCreate(savedInstanceState);
    }
}
