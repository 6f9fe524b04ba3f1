/*
 * Derives home-screen visibilities from bindable fields and from global state read at get() time:
 * AppStore's user type, expiry and system settings, and the user JSON stored under "user" in the
 * "leap_vpn" MMKV instance. timerVisibility also has a side effect. Each evaluation cancels any
 * running expiryTimer, and when the stored expiry is no more than renewThresholdMillis away it
 * starts a new ExpiryCountDownTimer that ticks every 5 seconds. Values read from AppStore or MMKV
 * are only re-read when a binding calls get(), for example after the listed dependency field
 * changes.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.util.AppStore;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.data.model.bean.SysSettingModel;
import com.eltalin.agent.universe.data.model.bean.User;
import com.eltalin.agent.universe.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import timer.ExpiryCountDownTimer;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel {

    public IntObservableField userStatus = new IntObservableField();
    public StringObservableField serverName = new StringObservableField();
    public StringObservableField subtitle = new StringObservableField();
    public StringObservableField statusMessage = new StringObservableField();
    public MutableLiveData<String> messageEvent = new MutableLiveData<>();
    public MutableLiveData<String> fromMessageEvent = new MutableLiveData<>();

    {
        // Created but never kept
        new StringObservableField();
        new StringObservableField();
    }

    /**
     * Set by timerVisibility.get() and cleared by stopTimer(). Calling stopTimer before replacing
     * it keeps at most one timer referenced here.
     */
    public CountDownTimer expiryTimer;
    // 25 hours in milliseconds
    public final long renewThresholdMillis = 90000000L;

    public LongObservableField expiredAtMillis = new LongObservableField();

    /**
     * VISIBLE only when all three hold: expiredAtMillis is still in the future, AppStore's expiry
     * is more than 25 h away, and the user type is 1 or 3. Example: AppStore expiry 24 h away is
     * within the threshold, so the result is GONE.
     */
    public ObservableInt expiryVisibility = new ObservableInt(expiredAtMillis) {
        @Override
        public int get() {
            AppStore appStore = AppStore.INSTANCE;
            int userType = appStore.getUserType();
            // && binds tighter than ||, so the last clause means "type is neither 1 nor 3", and
            // the ternary applies to the whole || chain.
            return expiredAtMillis.get().longValue() - System.currentTimeMillis() <= 0L
                    || appStore.getExpiredAt() - System.currentTimeMillis() <= renewThresholdMillis
                    || userType != 1 && userType != 3 ? View.GONE : View.VISIBLE;
        }
    };

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either hides the server name.
     */
    public ObservableInt serverNameVisibility = new ObservableInt(serverName) {
        @Override
        public int get() {
            return TextUtils.isEmpty(serverName.get()) ? View.GONE : View.VISIBLE;
        }
    };

    /**
     * Depends on userStatus for notification but reads only AppStore. VISIBLE needs system
     * settings with showEPM exactly "1" and a user type of 1 or 3. Null settings count as a flag
     * that is not "1".
     */
    public ObservableInt epmVisibility = new ObservableInt(userStatus) {
        @Override
        public int get() {
            boolean isEligibleType;
            AppStore appStore = AppStore.INSTANCE;
            int userType = appStore.getUserType();
            SysSettingModel sysSetting = appStore.getSysSetting();
            if (Intrinsics.areEqual(sysSetting == null ? null : sysSetting.getShowEPM(), "1")) {
                if (userType != 1 && userType != 3) {
                    isEligibleType = false;
                } else {
                    isEligibleType = true;
                }
                if (isEligibleType) {
                    return View.VISIBLE;
                }
            }
            return View.GONE;
        }
    };

    public ObservableInt timerVisibility = new ObservableInt(userStatus) {
        @Override
        public int get() {
            long diffExpiryMillis;
            // Only userStatus 1 or 3 takes the timer path; any other status cancels the timer and
            // hides the view.
            if (userStatus.get() == 3 || userStatus.get() == 1) {
                // Empty or missing JSON leaves userInfo null. A null user counts as expiry 0,
                // which gives a large negative difference and so falls through to the timer
                // branch.
                String str = MMKV.mmkvWithID("leap_vpn").decodeString("user");
                boolean isEmpty = TextUtils.isEmpty(str);
                UserInfoModel userInfo = null;
                if (!isEmpty) {
                    userInfo = (UserInfoModel) GsonUtils.fromJson(str, UserInfoModel.class);
                }

                User user = userInfo == null ? null : userInfo.getUser();
                long expiryMillis = user == null ? 0 : user.getExpiredAt();
                diffExpiryMillis = expiryMillis - System.currentTimeMillis();
                // More than 25 h left means no countdown. Example: expiry 30 h away gives
                // 108,000,000 ms, which is above 90,000,000, so the timer is stopped and the view
                // hidden.
                if (diffExpiryMillis > renewThresholdMillis) {
                    stopTimer();
                    return View.GONE;
                }
                // Cancels the previous timer before creating a new one, so repeated get() calls do
                // not leave an older timer referenced here.
                stopTimer();
                // Parses the same MMKV entry again to recompute the remaining time just before the
                // timer is built. A non-positive difference still reaches the timer as its
                // duration.
                String viewUserInfo = MMKV.mmkvWithID("leap_vpn").decodeString("user");

                UserInfoModel viewUserInfoModel = null;
                if (!TextUtils.isEmpty(viewUserInfo)) {
                    viewUserInfoModel = (UserInfoModel) GsonUtils.fromJson(viewUserInfo, UserInfoModel.class);
                }

                User viewUser = viewUserInfoModel == null ? null : viewUserInfoModel.getUser();
                expiryMillis = viewUser == null ? 0 : viewUser.getExpiredAt();
                diffExpiryMillis = expiryMillis - System.currentTimeMillis();

                HomeViewModel viewModel = HomeViewModel.this;
                // Counts down the remaining milliseconds in 5000 ms ticks and receives this view
                // model as its first argument.
                CountDownTimer countDownTimer = new ExpiryCountDownTimer(HomeViewModel.this, diffExpiryMillis, 5000L);
                viewModel.expiryTimer = countDownTimer;
                countDownTimer.start();

                return View.VISIBLE;
            }
            stopTimer();
            return View.GONE;
        }
    };

    /**
     * Cancels the current timer if there is one and then clears the field. With no timer, it only
     * sets the field to null.
     */
    public final void stopTimer() {
        CountDownTimer countDownTimer = expiryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        expiryTimer = null;
    }

}
