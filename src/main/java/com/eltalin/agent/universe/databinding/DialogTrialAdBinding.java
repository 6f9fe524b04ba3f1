/*
 * Exposes one Button of a dialog layout as a final field, set once through a subclass constructor.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTrialAdBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  public DialogTrialAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton) {
    // The observed-field count is passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

}
