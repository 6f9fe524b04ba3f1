/*
 * Error screen that tints its action bar and status bar with the app color. The color is kept in
 * default shared preferences under "color", with the colorLeapLemon resource as the fallback. The
 * color is read and filtered twice, once for each target, using the same rule.
 */
package com.eltalin.agent.universe.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.util.StatusBarHelper;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.base.BaseActivity;
import com.eltalin.agent.universe.databinding.ActivityErrorBinding;

public final class ErrorActivity extends BaseActivity<BaseViewModel, ActivityErrorBinding> {

    @Override
    public int layoutId() {
        return R.layout.activity_error;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the action bar is only tinted when present.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            Context c = this;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
            int color = ContextCompat.getColor(c, R.color.colorLeapLemon);
            // Example: a stored 0x80FF0000 has alpha 128, so the resource color is kept; a stored
            // 0xFFFF0000 is used as is; with nothing stored, the default comes back and is kept.
            int storedColor = sp.getInt("color", color);
            // A stored color is only used when it is unset (0) or fully opaque
            if (storedColor == 0 || Color.alpha(storedColor) == 255) color = storedColor;
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }

        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        Context c = this;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        int color = ContextCompat.getColor(c, R.color.colorLeapLemon);
        int storedColor = sp.getInt("color", color);
        if (storedColor == 0 || Color.alpha(storedColor) == 255) color = storedColor;
        // The status bar gets the same filtered color as the action bar.
        statusBarHelper.setStatusBarColor(this, color, 0);
    }

}
