/*
 * Shows the privacy policy page in a WebView, with the privacy_policy string as its title. The
 * WebView comes from the binding, and setupWebView loads AppConfig.PRIVACY_URL into it.
 */
package com.eltalin.agent.universe.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.util.AppConfig;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.databinding.ActivityPrivacyPolicyBinding;

public final class PrivacyPolicyActivity extends BaseWebViewActivity<BaseViewModel, ActivityPrivacyPolicyBinding> {


    @Override
    public WebView createWebView() {
        return getMDatabind().webView;
    }



    /**
     * Set on the binding in initView; it only gives the binding a reference to this activity.
     */
    public final class ClickHandler {

        public final PrivacyPolicyActivity activity = PrivacyPolicyActivity.this;

    }

    @Override
    public int layoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle(getResources().getString(R.string.privacy_policy));
        getMDatabind().setHandler(new ClickHandler());
    }

    @Override
    public void setupWebView(WebView webView) {
        // The webView argument is ignored; the binding's view, the same one createWebView returns,
        // is loaded instead.
        getMDatabind().webView.loadUrl(AppConfig.PRIVACY_URL);
    }
}
