/*
 * Declares a binding with @Bindable view-model and click-proxy fields, abstract setters for both,
 * and getters that return them as stored. It exposes no view fields.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.CreateAccountFragment;
import com.eltalin.agent.universe.viewmodel.state.CreateAccountViewModel;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {

  @Bindable
  public CreateAccountViewModel mViewModel;

  @Bindable
  public CreateAccountFragment.CreateAccountProxy mClickProxy;

  public FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  public abstract void setClickProxy(@Nullable CreateAccountFragment.CreateAccountProxy clickProxy);

  /**
   * Returns mViewModel directly, null until assigned.
   */
  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns the CreateAccountProxy in mClickProxy, which can be null until set.
   */
  @Nullable
  public CreateAccountFragment.CreateAccountProxy getClickProxy() {
    return mClickProxy;
  }
}
