/*
 * Turns one device count into the visibility of an empty placeholder and of a list. Both
 * visibility fields depend on deviceCount, so bound views re-read them whenever the count is set.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;

public final class UserOtherDevicesViewModel extends BaseViewModel {

   public IntObservableField deviceCount = new IntObservableField();
   /**
    * Count 0 shows the placeholder and hides the list. Count 3 does the reverse. A negative count
    * hides both, since it is neither 0 nor above 0.
    */
   public ObservableInt emptyViewVisibility = new ObservableInt(deviceCount) {
      @Override public int get() {
         return deviceCount.get() == 0 ? View.VISIBLE : View.GONE;
      }
   };
   public ObservableInt listVisibility = new ObservableInt(deviceCount) {
      @Override public int get() {
         return deviceCount.get() > 0 ? View.VISIBLE : View.GONE;
      }
   };

   {
      // Whether fewer than five devices are present; the field is created but not kept
      new ObservableBoolean(deviceCount) {
         @Override public boolean get() {
            return deviceCount.get() < 5;
         }
      };
   }
}
