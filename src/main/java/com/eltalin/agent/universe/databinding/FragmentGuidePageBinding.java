/*
 * Declares a binding for a paged layout. It keeps a title, a skip text, a confirm Button, a
 * RadioGroup of tabs and a CustomViewPager as final fields, and adds @Bindable view-model and
 * click-proxy slots with abstract setters and plain getters.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.app.weight.viewpager.CustomViewPager;
import com.eltalin.agent.universe.ui.fragment.GuidePageFragment;
import com.eltalin.agent.universe.viewmodel.state.GuidePageViewModel;

public abstract class FragmentGuidePageBinding extends ViewDataBinding {

  @Bindable
  public GuidePageViewModel mViewModel;

  @Bindable
  public GuidePageFragment.ProxyClick mClickProxy;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Both TextViews, title and skip, share a type, and Button extends TextView. Argument order
   * therefore has to follow this signature exactly for each view to land in its field.
   */
  public FragmentGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button confirmButton, RadioGroup tabGroup, TextView skipText,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.tabGroup = tabGroup;
    this.skipText = skipText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GuidePageViewModel viewModel);

  public abstract void setClickProxy(@Nullable GuidePageFragment.ProxyClick clickProxy);

  /**
   * Returns mViewModel unchanged, null until a value is stored.
   */
  @Nullable
  public GuidePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns the ProxyClick held in mClickProxy, or null if none has been assigned.
   */
  @Nullable
  public GuidePageFragment.ProxyClick getClickProxy() {
    return mClickProxy;
  }
}
