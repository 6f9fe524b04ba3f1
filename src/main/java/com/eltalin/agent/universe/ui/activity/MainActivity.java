/*
 * Navigation host whose back button walks up the navigation graph, with a double press needed to
 * leave from the login/register screen. At start it tints the action bar and status bar with the
 * app view model's current color, and it passes later color values to StatusBarColorObserver.
 */
package com.eltalin.agent.universe.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.util.StatusBarHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrafen.jetpackmvvm.network.manager.NetState;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.AppKt;
import com.eltalin.agent.universe.app.base.BaseActivity;
import com.eltalin.agent.universe.databinding.ActivityMainBinding;
import com.eltalin.agent.universe.viewmodel.state.MainViewModel;

import observer.StatusBarColorObserver;

public final class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void createObserver() {
        super.createObserver();
        // initView applies only the color present at start; later values of appColor reach
        // StatusBarColorObserver.
        AppKt.getAppViewModel().appColor.observeInActivity(this, new StatusBarColorObserver(this));
    }

    @Override
    public void onNetworkStateChanged(NetState netState) {
        super.onNetworkStateChanged(netState);
        netState.isSuccess();
    }


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * on the exit path always shows the toast.
     */
    public long lastBackPressedTime = 0;
    public static final int NO_COLOR = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                NavController navController = Navigation.findNavController(MainActivity.this, R.id.host_fragment);

                // A null destination, or being on login_register_fragment, takes the exit path
                // instead of navigating up.
                if(navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.login_register_fragment) {
                    navController.navigateUp();
                } else {
                    // A second back press within two seconds closes the app
                    long now = System.currentTimeMillis();
                    // Example: the toast shows at 10000 ms and the next press comes at 11500, a
                    // gap of 1500, which is not above 2000, so the activity finishes. A press at
                    // 12500 instead gives a gap of 2500, so the toast shows again and the window
                    // restarts.
                    if (now - lastBackPressedTime > 2000) {
                        ToastUtils.showShort("再按一次退出程序");
                        lastBackPressedTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                }
            }
        });

        Integer color = AppKt.getAppViewModel().appColor.getValue();
        // While appColor holds no value, nothing is tinted and the soft input mode is left
        // unchanged.
        if(color != null) {
            // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
            // layout.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(color));
            }
            StatusBarHelper.INSTANCE.setStatusBarColor(this, color, 0);
        }

    }


}
