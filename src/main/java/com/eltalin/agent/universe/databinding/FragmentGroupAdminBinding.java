/*
 * Declares a binding exposing a confirm Button and a title TextView. It adds @Bindable view-model
 * and click-proxy fields with abstract setters and plain getters.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.GroupAdminFragment;
import com.eltalin.agent.universe.viewmodel.state.GroupAdminViewModel;

public abstract class FragmentGroupAdminBinding extends ViewDataBinding {

  @Bindable
  public GroupAdminViewModel mViewModel;

  @Bindable
  public GroupAdminFragment.GroupAdminProxy mClickProxy;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive as ImageView, Button, TextView. Because Button is a TextView subclass, a
   * Button passed in the TextView position would still compile, so the subclass must keep this
   * order.
   */
  public FragmentGroupAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable GroupAdminViewModel viewModel);

  public abstract void setClickProxy(@Nullable GroupAdminFragment.GroupAdminProxy clickProxy);

  /**
   * The getters return the fields directly and are null until assigned.
   */
  @Nullable
  public GroupAdminViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public GroupAdminFragment.GroupAdminProxy getClickProxy() {
    return mClickProxy;
  }
}
