/*
 * Binding base for the scan-login screen, whose only bindable slot is a
 * ScanLoginFragment.ClickProxy. A subclass implements setClickHandler, and getClickHandler returns
 * the public field as stored, or null until a handler is stored.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.member.ScanLoginFragment;

public abstract class FragmentScanLoginBinding extends ViewDataBinding {

  @Bindable
  public ScanLoginFragment.ClickProxy mClickHandler;

  public FragmentScanLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable ScanLoginFragment.ClickProxy clickHandler);

  @Nullable
  public ScanLoginFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }
}
