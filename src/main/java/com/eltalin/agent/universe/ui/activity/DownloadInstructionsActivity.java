/*
 * Shows a web page in a WebView, taking the page title and address from the launching intent's
 * extras "web_view_title" and "web_view_url". The WebView comes from the data binding, and
 * setupWebView sets the title and then loads the address. Without extras, the default title and an
 * empty address are used.
 */
package com.eltalin.agent.universe.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.databinding.ActivityDownloadInstructionsBinding;

public final class DownloadInstructionsActivity extends BaseWebViewActivity<BaseViewModel, ActivityDownloadInstructionsBinding> {

    /**
     * Both fields hold defaults that are replaced only in setupWebView, and only when the intent
     * carries extras.
     */
    public String title = "详情";
    public String url = "";

    @Override
    public WebView createWebView() {
        return getMDatabind().webView;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_download_instructions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setHandler(new ClickHandler());
        super.initView(savedInstanceState);
    }

    @Override
    public void setupWebView(WebView webView) {

        // A missing key yields null and falls back to the same default as the field, so title and
        // url never become null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String _title = bundle.getString("web_view_title");
            title = _title==null ? "详情" : _title;
            String _url = bundle.getString("web_view_url");
            url = _url==null ? "" : _url;
        }

        setPageTitle(title);

        // The webView argument is not used; the binding's view is loaded instead, which is the
        // same view createWebView returns.
        getMDatabind().webView.loadUrl(url);

    }


    /**
     * Handed to the binding in initView; it only gives the binding a reference to the enclosing
     * activity.
     */
    public final class ClickHandler {

        public final DownloadInstructionsActivity activity = DownloadInstructionsActivity.this;

    }

}
