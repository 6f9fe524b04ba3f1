/*
 * Holds the views of a dialog layout as final fields filled once by a subclass constructor. The
 * views are a title, a message, cancel and confirm texts, a button row and a divider.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNormalBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View divider;

  /**
   * The four TextView parameters come first, in the order title, message, cancel, confirm. A
   * swapped pair still compiles but binds the wrong views.
   */
  public DialogNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView cancelText, TextView confirmText,
      LinearLayout buttonLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
  }

}
