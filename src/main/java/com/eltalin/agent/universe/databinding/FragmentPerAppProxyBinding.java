/*
 * Binding base for the per-app proxy screen that exposes only its RecyclerView, fixed at
 * construction. It has no bindable variables, and FragmentPerAppProxyBindingImpl supplies the
 * rebinding and the included-toolbar handling.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPerAppProxyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPerAppProxyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
