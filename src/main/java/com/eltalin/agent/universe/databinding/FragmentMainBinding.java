/*
 * Exposes a bottom navigation bar and a ViewPager2 as final fields, filled once by a subclass
 * constructor.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class FragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationViewEx bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The navigation bar comes before the pager in this parameter list, and FragmentMainBindingImpl
   * follows that order when casting its slots.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigation, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

}
