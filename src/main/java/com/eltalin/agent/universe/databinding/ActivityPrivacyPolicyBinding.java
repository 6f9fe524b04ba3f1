/*
 * Abstract binding base that exposes the layout's agree button and WebView, plus a bindable click
 * handler. Subclasses store the handler through setHandler and use it when the button is clicked.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.activity.PrivacyPolicyActivity;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @Bindable
    public PrivacyPolicyActivity.ClickHandler mHandler;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final WebView webView;

    public ActivityPrivacyPolicyBinding(Object obj, View view, int localFieldCount, Button button, WebView webView) {
        super(obj, view, localFieldCount);
        this.agreeButton = button;
        this.webView = webView;
    }

    /**
     * Implementations record the handler; with null, clicks on the agree button do nothing.
     */
    public abstract void setHandler(@Nullable PrivacyPolicyActivity.ClickHandler handler);

  @Nullable
  public PrivacyPolicyActivity.ClickHandler getHandler() {
    return mHandler;
  }
}
