/*
 * Observes values for a StatisticsFragment in one of two modes fixed at construction. Mode 0
 * ignores the value, resets the fragment's remembered tunnel state and byte counters, and then
 * tells the fragment its selected tunnel changed. Any other mode treats the value as a
 * LocationModel. It copies the model's ping delay, flag icon, display name and IP address into
 * fields of the fragment's StatisticsViewModel. Chinese names are used when the default locale's
 * country is CN and a Chinese category name exists.
 */
package app.dialog2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.eltalin.agent.universe.app.ext.AppExtKt;
import com.eltalin.agent.universe.data.model.bean.LocationModel;
import com.eltalin.agent.universe.ui.fragment.StatisticsFragment;
import com.eltalin.agent.universe.viewmodel.state.StatisticsViewModel;
import com.wireguard.android.backend.Tunnel;

import java.util.Locale;

public final class StatisticsObserver implements Observer {
    public final StatisticsFragment fragment;
    public final int mode;

    public StatisticsObserver(StatisticsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        switch(mode) {
            case 0: {
        StatisticsFragment statisticsFragment = fragment;
                // These fields are cleared before onSelectedTunnelChanged is called, so that call
                // sees TOGGLE and zero byte counts rather than values left from the previous
                // tunnel.
                statisticsFragment.lastTunnelState = Tunnel.State.TOGGLE;
                statisticsFragment.lastTxBytes = 0L;
                statisticsFragment.lastRxBytes = 0L;
                statisticsFragment.onSelectedTunnelChanged();
                return;
            }

            default: {
                // In this mode the observed value must be a LocationModel, or this cast throws
                // ClassCastException.
                LocationModel locationModel = (LocationModel)t;
                StatisticsViewModel statisticsViewModel = fragment.getMViewModel();
                ObservableField observableField = statisticsViewModel.pingTime;
                Long l_time_delay = locationModel.getL_time_delay();
                // A null delay is shown as 0.
                observableField.set(l_time_delay != null ? l_time_delay : 0L);
                fragment.getMViewModel().iconUri.set(AppExtKt.getCountryFlag(fragment, locationModel.getFlag()));
                // Only the country part of the default locale is checked, so a device set to
                // Chinese with a region other than CN takes the default-name path.
                boolean isChina = "CN".equals(Locale.getDefault().getCountry());
                String s;
                if (isChina) {
                    String categoryNameCn = locationModel.getCategoryNameCn();
                    // Chinese names are used only when the Chinese category name is non-empty. A
                    // null or empty one drops out of this block to the default names below.
                    if (categoryNameCn != null && categoryNameCn.length() != 0) {
                        ObservableField<String> endpoint = fragment.getMViewModel().endpoint;
                        String locationNameCn = locationModel.getLocationNameCn();
                        if (locationNameCn == null || locationNameCn.length() == 0) {
                            s = locationModel.getCategoryNameCn();
                        } else {
                            s = locationModel.getCategoryNameCn() + '-' + locationModel.getLocationNameCn();
                        }
                        endpoint.set(s);
                        fragment.getMViewModel().address.set(locationModel.getIp());
                        return;
                    }
                }

                ObservableField<String> endpoint = fragment.getMViewModel().endpoint;
                String locationName = locationModel.getLocationName();
                // Example: category "Asia" with location "Tokyo" gives "Asia-Tokyo", while a null
                // or empty location gives just "Asia".
                if (locationName == null || locationName.length() == 0) {
                    s = locationModel.getCategoryName();
                } else {
                    s = locationModel.getCategoryName() + '-' + locationModel.getLocationName();
                }

                endpoint.set(s);
                fragment.getMViewModel().address.set(locationModel.getIp());
                return;
            }
        }

    }

}
