/*
 * Declares a binding that exposes one RecyclerView and an abstract setter for a
 * ChooseProxyViewModel. It keeps no view-model field or getter.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.agent.universe.viewmodel.state.ChooseProxyViewModel;

public abstract class FragmentChooseProxyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView is the only view kept, and the rest goes to ViewDataBinding.
   */
  public FragmentChooseProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ChooseProxyViewModel viewModel);

}
