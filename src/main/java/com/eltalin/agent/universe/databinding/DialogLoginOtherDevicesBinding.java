/*
 * Declares the view fields and the click-proxy setter for a dialog layout holding one Button and
 * two TextViews. A concrete subclass supplies the views in constructor order and implements
 * setEventProxy.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.LoginOtherDevicesDialog;

public abstract class DialogLoginOtherDevicesBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The order is Button, then title, then message. Because the two TextViews share a type,
   * swapping them still compiles but binds each to the wrong field.
   */
  public DialogLoginOtherDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setEventProxy(@Nullable LoginOtherDevicesDialog.ClickProxy eventProxy);

}
