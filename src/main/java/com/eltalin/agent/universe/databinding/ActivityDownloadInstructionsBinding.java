/*
 * Abstract binding for the download-instructions layout. It exposes the layout's WebView and a
 * bindable click handler, which subclasses store through setHandler.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.ui.activity.DownloadInstructionsActivity;

public abstract class ActivityDownloadInstructionsBinding extends ViewDataBinding {
    @Bindable
    public DownloadInstructionsActivity.ClickHandler mHandler;

    @NonNull
    public final WebView webView;

    public ActivityDownloadInstructionsBinding(Object obj, View view, int localFieldCount, WebView webView) {
        super(obj, view, localFieldCount);
        this.webView = webView;
    }

    /**
     * Implementations store the handler and notify observers; with null, clicks on the button do
     * nothing.
     */
    public abstract void setHandler(@Nullable DownloadInstructionsActivity.ClickHandler handler);

  @Nullable
  public DownloadInstructionsActivity.ClickHandler getHandler() {
    return mHandler;
  }
}
