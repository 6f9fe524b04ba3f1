/*
 * Declares a binding with no view fields and two @Bindable slots, a view model and a click proxy.
 * A subclass implements the setters, and the getters read the fields back.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.member.AboutUsFragment;
import com.eltalin.agent.universe.viewmodel.state.AboutUsViewModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

  @Bindable
  public AboutUsViewModel mViewModel;

  @Bindable
  public AboutUsFragment.ClickProxy mClickProxy;

  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

  public abstract void setClickProxy(@Nullable AboutUsFragment.ClickProxy clickProxy);

  /**
   * Returns whatever mViewModel holds, which is null until something assigns it.
   */
  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AboutUsFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
