/*
 * Holds a statistics screen's connection data as data-binding fields: connected flag, icon URI,
 * endpoint, address, duration, ping time, and sent and received byte counts. statusText derives a
 * status label. When connected is true, the label depends on whether the traffic counter is
 * running. Otherwise it maps the app-wide tunnel's state. Because statusText lists duration as its
 * dependency, bound views are told to refresh each time duration changes.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.AppKt;
import com.eltalin.agent.universe.vpn.model.ObservableTunnel;
import com.wireguard.android.backend.Tunnel;

import traffic.TrafficCounter;

public final class StatisticsViewModel extends BaseViewModel {

   public BooleanObservableField connected = new BooleanObservableField();
   public ObservableField<Uri> iconUri = new ObservableField<>();
   public StringObservableField endpoint = new StringObservableField();
   public StringObservableField address = new StringObservableField();
   public LongObservableField duration = new LongObservableField();
   public LongObservableField pingTime = new LongObservableField();
   public LongObservableField txBytes = new LongObservableField();
   public LongObservableField rxBytes = new LongObservableField();
   {
      endpoint.set("暂无");
      address.set("0.0.0.0");
      pingTime.set(0L);
      txBytes.set(0L);
      rxBytes.set(0L);
   }

   /**
    * Only duration is a dependency. A change to connected or to the tunnel state alone does not
    * notify bound views until duration changes again.
    */
   public ObservableField<String> statusText = new ObservableField<String>(duration) {
      @Override
      public String get() {
         if (connected.get()) {
            return TrafficCounter.counter.isRunning()
                    ? StringUtils.getString(R.string.connected)
                    : StringUtils.getString(R.string.disconnected);
         }
         // A missing tunnel gives a null state, which, like any state other than UP or TOGGLE,
         // ends in the disconnected label. TOGGLE maps to disconnecting.
         ObservableTunnel tunnel = AppKt.getAppViewModel().tunnelLiveData.getValue();
         Tunnel.State state = tunnel == null ? null : tunnel.state;
         return state == Tunnel.State.UP
                 ? StringUtils.getString(R.string.connected)
                 : (
                 state == Tunnel.State.DOWN
                         ? StringUtils.getString(R.string.disconnected)
                         : (
                         state == Tunnel.State.TOGGLE
                                 ? StringUtils.getString(R.string.disconnecting)
                                 : StringUtils.getString(R.string.disconnected)
                 )
         );
      }
   };

   {
      // Protocol label depending on `connected`; the field is created but not kept
      new ObservableField<String>(connected) {
         @Override
         public String get() {
            return connected.get()
                    ? StringUtils.getString(R.string.Protocol_X)
                    : StringUtils.getString(R.string.Protocol_W);
         }
      };
   }
}
