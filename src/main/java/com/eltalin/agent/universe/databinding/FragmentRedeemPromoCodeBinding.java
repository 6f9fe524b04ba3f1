/*
 * Binding base for the promo-code redemption screen, keeping the Button passed at construction and
 * two bindable slots: a RedeemPromoCodeViewModel and a
 * RedeemPromoCodeFragment.PromoCodeClickHandler. Filling the slots is left to a subclass's
 * abstract setters. The getters return the fields as stored, or null if nothing was stored. Both
 * slots are public, so other code can also read them without the getters.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.fragment.RedeemPromoCodeFragment;
import com.eltalin.agent.universe.viewmodel.state.RedeemPromoCodeViewModel;

public abstract class FragmentRedeemPromoCodeBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @Bindable
  public RedeemPromoCodeViewModel mViewModel;

  @Bindable
  public RedeemPromoCodeFragment.PromoCodeClickHandler mClickHandler;

  public FragmentRedeemPromoCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable RedeemPromoCodeViewModel viewModel);

  public abstract void setClickHandler(
      @Nullable RedeemPromoCodeFragment.PromoCodeClickHandler clickHandler);

  @Nullable
  public RedeemPromoCodeViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RedeemPromoCodeFragment.PromoCodeClickHandler getClickHandler() {
    return mClickHandler;
  }
}
