/*
 * Declares a binding for a layout built around an avatar card, a toggle switch, several status
 * texts, a location icon and a countdown text, kept as final fields. It adds @Bindable view-model
 * and ConnectHandler slots whose setters are abstract and whose getters return the fields as
 * stored.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.app.weight.CircleImageView;
import com.eltalin.agent.universe.app.weight.ToggleSwitch;
import com.eltalin.agent.universe.ui.fragment.HomeFragment;
import com.eltalin.agent.universe.viewmodel.state.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  @Bindable
  public HomeViewModel mViewModel;

  @Bindable
  public HomeFragment.ConnectHandler mClickProxy;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ToggleSwitch toggleSwitch;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final TextView tvCountdown;

  /**
   * The constructor takes fourteen views in a fixed order. Several share the ImageView or TextView
   * type, so a shifted argument still compiles and binds the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView avatarCard, ImageView avatarImage, ImageView symbolImage, CircleImageView avatarView,
      ToggleSwitch toggleSwitch, RelativeLayout header, NestedScrollView scrollView,
      TextView nameText, TextView emailText, TextView statusText, TextView versionText,
      LinearLayout buttonGroup, ImageView ivLocationIcon, TextView tvCountdown) {
    // Only the binding component, root and observed-field count reach ViewDataBinding; the views
    // are assigned to fields after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarCard = avatarCard;
    this.avatarImage = avatarImage;
    this.avatarView = avatarView;
    this.toggleSwitch = toggleSwitch;
    this.nameText = nameText;
    this.statusText = statusText;
    this.versionText = versionText;
    this.ivLocationIcon = ivLocationIcon;
    this.tvCountdown = tvCountdown;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setClickProxy(@Nullable HomeFragment.ConnectHandler clickProxy);

  /**
   * Returns mViewModel as stored, null before it is assigned.
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns the ConnectHandler stored in mClickProxy, or null before one is assigned.
   */
  @Nullable
  public HomeFragment.ConnectHandler getClickProxy() {
    return mClickProxy;
  }
}
