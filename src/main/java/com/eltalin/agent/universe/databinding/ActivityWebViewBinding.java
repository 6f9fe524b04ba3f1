/*
 * Abstract binding base that exposes the layout's AdvancedWebView as webView. The constructor
 * stores that view and forwards the remaining arguments to ViewDataBinding.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AdvancedWebView webView;

    public ActivityWebViewBinding(Object obj, View view, int localFieldCount, AdvancedWebView advancedWebView) {
        super(obj, view, localFieldCount);
        this.webView = advancedWebView;
    }
}
