/*
 * Declares a binding that exposes a RecyclerView, a content TextView and a divider View. It adds
 * @Bindable view-model and click-proxy slots with abstract setters and plain getters that return
 * the fields.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.agent.universe.ui.fragment.BuyFragment;
import com.eltalin.agent.universe.viewmodel.state.BuyViewModel;

public abstract class FragmentBuyBinding extends ViewDataBinding {

  @Bindable
  public BuyViewModel mViewModel;

  @Bindable
  public BuyFragment.ProxyClick mClickProxy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerView;

  /**
   * The textView parameter is stored as contentText. Callers must keep this parameter order,
   * because the TextViews and the View-typed divider would accept swapped arguments without a
   * compile error.
   */
  public FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView textView, TextView extraTextView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentText = textView;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable BuyViewModel viewModel);

  public abstract void setClickProxy(@Nullable BuyFragment.ProxyClick clickProxy);

  /**
   * Both getters return the fields as they stand, null until assigned.
   */
  @Nullable
  public BuyViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public BuyFragment.ProxyClick getClickProxy() {
    return mClickProxy;
  }
}
