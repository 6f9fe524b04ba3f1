/*
 * Handles two settings switches, chosen by mode. Each writes the new state to the "leap_vpn" MMKV
 * store and then mirrors it into view model fields, so the saved setting and the screen agree.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.eltalin.agent.universe.app.AppKt;
import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment;
import com.tencent.mmkv.MMKV;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    /**
     * Chooses which setting this listener writes; it is fixed when the listener is constructed.
     */
    public final int mode;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mode 0 is per-app proxy and also updates the app-wide view model. Any other mode value
        // is treated as ad blocking.
        switch (this.mode) {
            case 0: {
                MMKV.mmkvWithID("leap_vpn").putBoolean("switch_per_app_proxy", isChecked);
                AppKt.getAppViewModel().perAppProxyEnabled.setValue(isChecked);
                fragment.getMViewModel().perAppProxyEnabled.set(isChecked);
                return;
            }
            default: {
                MMKV.mmkvWithID("leap_vpn").putBoolean("switch_ad_blocking", isChecked);
                fragment.getMViewModel().adBlockingEnabled.set(isChecked);
                return;
            }
        }
    }

    public SettingsSwitchListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
