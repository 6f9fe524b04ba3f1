/*
 * Binding base for the "me" screen, holding the activeText view and two bindable slots, a
 * MeViewModel and a MeFragment.ClickHandler. A concrete subclass implements setViewModel and
 * setClickHandler. The getters read the public slots back directly, so they return null while
 * nothing has been stored. The text view reference is fixed once in the constructor, after the
 * ViewDataBinding base has been set up with the root view and local field count.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.MeFragment;
import com.eltalin.agent.universe.viewmodel.state.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {

  @NonNull
  public final TextView activeText;

  @Bindable
  public MeViewModel mViewModel;

  @Bindable
  public MeFragment.ClickHandler mClickHandler;

  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView backButton, ImageView settingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeText = textView;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  public abstract void setClickHandler(@Nullable MeFragment.ClickHandler clickHandler);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MeFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}
