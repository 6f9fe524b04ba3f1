/*
 * Binding base for the refer-friends screen, with three bindable slots: a ReferFriendsViewModel, a
 * ReferFriendsFragment.ClickProxy and a NumberFormatter named referral. A subclass implements the
 * three setters, and each getter returns its field unchanged, or null when nothing was stored. The
 * view model field is protected while the other two are public, so code outside the package and
 * its subclasses reaches the view model only through getViewModel. No view references are held.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.util.NumberFormatter;

import com.eltalin.agent.universe.ui.fragment.member.ReferFriendsFragment;
import com.eltalin.agent.universe.viewmodel.state.ReferFriendsViewModel;

public abstract class FragmentReferFriendsBinding extends ViewDataBinding {

  @Bindable
  protected ReferFriendsViewModel mViewModel;

  @Bindable
  public ReferFriendsFragment.ClickProxy mClickHandler;

  @Bindable
  public NumberFormatter mReferral;

  public FragmentReferFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReferFriendsViewModel viewModel);

  public abstract void setClickHandler(@Nullable ReferFriendsFragment.ClickProxy clickHandler);

  public abstract void setReferral(@Nullable NumberFormatter referral);

  @Nullable
  public ReferFriendsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ReferFriendsFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public NumberFormatter getReferral() {
    return mReferral;
  }
}
