/*
 * Binding base for the settings screen, holding two Switch views and two bindable slots: a
 * SettingViewModel and a SettingsFragment.SettingsExtras handler. The switches are assigned once
 * in the constructor, after the ViewDataBinding base is set up. Filling the slots is left to a
 * subclass's abstract setters. The getters return the public fields as stored, or null before
 * anything is stored.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.member.SettingsFragment;
import com.eltalin.agent.universe.viewmodel.state.SettingViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @Bindable
  public SettingViewModel mViewModel;

  @Bindable
  public SettingsFragment.SettingsExtras mClickHandler;

  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch firstSwitch, Switch secondSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  public abstract void setClickHandler(@Nullable SettingsFragment.SettingsExtras clickHandler);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SettingsFragment.SettingsExtras getClickHandler() {
    return mClickHandler;
  }
}
