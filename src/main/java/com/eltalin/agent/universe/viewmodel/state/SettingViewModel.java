/*
 * Exposes three switch fields and derives visibilities from them. The per-app proxy and
 * auto-update views follow their switches, and manual update is the inverse of auto-update, so the
 * two update visibilities always differ. accountNameVisibility reads accountName but is
 * re-notified through settingsState, so the name should be set before settingsState changes for
 * the visibility to refresh. The getters return the same instances as the public fields.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

import kotlin.text.StringsKt;

public final class SettingViewModel extends BaseViewModel {
    public BooleanObservableField adBlockingEnabled = new BooleanObservableField();
    public BooleanObservableField perAppProxyEnabled = new BooleanObservableField();
    public BooleanObservableField autoUpdateEnabled = new BooleanObservableField();

    public IntObservableField settingsState = new IntObservableField();

    public StringObservableField accountName = new StringObservableField();

    /**
     * Per-app proxy and auto-update visibility mirror their switches directly and refresh when
     * those switches change.
     */
    public ObservableInt perAppProxyVisibility = new ObservableInt(perAppProxyEnabled) {
        @Override
        public int get() {
            return perAppProxyEnabled.get() ? View.VISIBLE : View.GONE;
        }
    };
    public ObservableInt autoUpdateVisibility = new ObservableInt(autoUpdateEnabled) {
        @Override
        public int get() {
            return autoUpdateEnabled.get() ? View.VISIBLE : View.GONE;
        }
    };
    /**
     * Same dependency as autoUpdateVisibility with the branches swapped: true gives GONE and false
     * gives VISIBLE.
     */
    public ObservableInt manualUpdateVisibility = new ObservableInt(autoUpdateEnabled) {
        @Override
        public int get() {
            return autoUpdateEnabled.get() ? View.GONE : View.VISIBLE;
        }
    };

    /**
     * Null, empty or whitespace-only names hide the view. For example, "  " gives GONE and "abc"
     * gives VISIBLE.
     */
    public ObservableInt accountNameVisibility = new ObservableInt(settingsState) {
        @Override
        public int get() {
            String name = accountName.get();
            return name == null || StringsKt.isBlank(name)
                    ? View.GONE : View.VISIBLE;
        }
    };

    {
        // Created but never kept
        new ObservableInt(adBlockingEnabled) {
            @Override
            public int get() {
                // True shows the ad-blocking view and false hides it, recomputed whenever
                // adBlockingEnabled notifies.
                return adBlockingEnabled.get() ? View.VISIBLE : View.GONE;
            }
        };
    }

    /**
     * These getters hand out the live field objects, so setting a returned switch field
     * re-notifies the visibilities that depend on it.
     */
    public final BooleanObservableField getAdBlockingEnabled() {
        return adBlockingEnabled;
    }

    public final BooleanObservableField getPerAppProxyEnabled() {
        return perAppProxyEnabled;
    }

    public final ObservableInt getAccountNameVisibility() {
        return accountNameVisibility;
    }

    public final ObservableInt getPerAppProxyVisibility() {
        return perAppProxyVisibility;
    }

    public final ObservableInt getManualUpdateVisibility() {
        return manualUpdateVisibility;
    }

    public final ObservableInt getAutoUpdateVisibility() {
        return autoUpdateVisibility;
    }
}
