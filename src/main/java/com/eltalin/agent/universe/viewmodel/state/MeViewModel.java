/*
 * Derives account-screen visibilities from bindable fields, AppStore, AppConfig and the user JSON
 * stored under "user" in the "leap_vpn" MMKV instance. Several derived values read state other
 * than the field they depend on. For example, emptyExpireVisibility is tied to accountType but
 * reads expireDateText, so each value refreshes when its listed field notifies or a binding
 * re-reads it. The stored JSON is parsed again on every get(), and a missing entry or user counts
 * as account type 0.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import androidx.databinding.ObservableInt;

import app.util.AppConfig;
import app.util.AppStore;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.data.model.bean.User;
import com.eltalin.agent.universe.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MeViewModel extends BaseViewModel {

    public StringObservableField loginStatus = new StringObservableField();
    public StringObservableField expireDateText = new StringObservableField();
    public LongObservableField expireTimeMillis = new LongObservableField();
    public IntObservableField accountType = new IntObservableField();
    public StringObservableField promoCode = new StringObservableField();

    {
        // Created but never kept
        new ObservableInt(accountType) {
            @Override
            public int get() {
                int accountType;
                // Empty or absent JSON leaves the model null, and a missing user maps to type 0,
                // which gives GONE.
                String viewUserInfo = MMKV.mmkvWithID("leap_vpn").decodeString("user");
                UserInfoModel viewUserInfoModel = null;
                if (!TextUtils.isEmpty(viewUserInfo)) {
                    viewUserInfoModel = (UserInfoModel) GsonUtils.fromJson(viewUserInfo, UserInfoModel.class);
                }
                User viewUser = viewUserInfoModel == null ? null : viewUserInfoModel.getUser();

                if (viewUser == null) {
                    accountType = 0;
                } else {
                    accountType = viewUser.getType();
                }

                return accountType == 3 ? View.VISIBLE : View.GONE;
            }
        };
    }

    /**
     * Re-notified by accountType changes rather than by expireDateText. Null, empty or
     * whitespace-only date text shows this view.
     */
    public ObservableInt emptyExpireVisibility = new ObservableInt(accountType) {
        @Override
        public int get() {
            String expireDateText = MeViewModel.this.expireDateText.get();
            return expireDateText == null || StringsKt.isBlank(expireDateText) ? View.VISIBLE : View.GONE;
        }
    };

    public ObservableInt normalUserVisibility = new ObservableInt(accountType) {
        @Override
        public int get() {
            // Uses the bound accountType field, unlike the neighbouring values that read the
            // stored user; only type 1 shows.
            return accountType.get() == 1 ? View.VISIBLE : View.GONE;
        }
    };

    public ObservableInt vipVisibility = new ObservableInt(accountType) {
        @Override
        public int get() {
            AppStore appStore = AppStore.INSTANCE;
            // VISIBLE for user type 2 or 3 only while AppStore reports the account active. For
            // example, type 3 that is inactive gives GONE.
            if ((appStore.getUserType() == 2 || appStore.getUserType() == 3) && appStore.isActive()) {
                return View.VISIBLE;
            }
            return View.GONE;
        }
    };

    /**
     * Refreshed by loginStatus. It needs loginStatus exactly "1" and a stored user of type 1 or 3.
     * Example: "1" with no stored user gives type 0, so GONE.
     */
    public ObservableInt vipMemberVisibility = new ObservableInt(loginStatus) {
        @Override
        public int get() {
            int accountType;
            String str = MMKV.mmkvWithID("leap_vpn").decodeString("user");
            UserInfoModel userInfoModel = null;
            if (!TextUtils.isEmpty(str)) {
                userInfoModel = (UserInfoModel) GsonUtils.fromJson(str, UserInfoModel.class);
            }
            User user = userInfoModel == null ? null : userInfoModel.getUser();
            if (user == null) accountType = 0;
            else accountType = user.getType();

            return Intrinsics.areEqual(loginStatus.get(), "1") && (accountType == 1 || accountType == 3)
                    ? View.VISIBLE : View.GONE;
        }
    };

    {
        // Created but never kept
        new ObservableInt(accountType) {
            @Override
            public int get() {
                AppStore appStore = AppStore.INSTANCE;
                // Hidden only when the type is not 2 and the group email is blank. Type 2, or any
                // non-blank email, shows it.
                return (appStore.getUserType() != 2 && StringsKt.isBlank(appStore.getGroupEmail())) ? View.GONE : View.VISIBLE;
            }
        };
    }

    /**
     * Tied to promoCode for notification, but the result depends only on
     * AppConfig.hasWebFeature().
     */
    public ObservableInt promoCodeVisibility = new ObservableInt(promoCode) {
        @Override
        public int get() {
            AppConfig appConfig = AppConfig.INSTANCE;
            return appConfig.hasWebFeature() ? View.VISIBLE : View.GONE;
        }
    };

}
