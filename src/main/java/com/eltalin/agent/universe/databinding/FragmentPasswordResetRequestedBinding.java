/*
 * Binding base for the password-reset-requested screen that keeps one TextView passed in at
 * construction and leaves setViewModel to a subclass. It declares no bindable field or getter, so
 * this class offers no way to read the view model back.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.viewmodel.state.PasswordResetRequestedViewModel;

public abstract class FragmentPasswordResetRequestedBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  public FragmentPasswordResetRequestedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loginLogo, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable PasswordResetRequestedViewModel viewModel);
}
