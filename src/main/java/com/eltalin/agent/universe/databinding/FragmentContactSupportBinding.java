/*
 * Declares a binding with no views whose only state is a @Bindable click-proxy field, set through
 * an abstract setter and read back through a plain getter.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.member.ContactSupportFragment;

public abstract class FragmentContactSupportBinding extends ViewDataBinding {

  @Bindable
  public ContactSupportFragment.ClickProxy mClickProxy;

  public FragmentContactSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickProxy(@Nullable ContactSupportFragment.ClickProxy clickProxy);

  /**
   * Returns mClickProxy as stored, null until something assigns it.
   */
  @Nullable
  public ContactSupportFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
