/*
 * Shows a single web page whose title, URL and optional top offset come from string extras on the
 * launching intent. initView takes the AdvancedWebView from the layout binding, applies settings
 * and registers this activity as its listener. It then reads the extras, sets the title and loads
 * the URL. A nonzero page_offset is read as dp and turned into a top margin in pixels. Activity
 * results are passed on to the web view, and the listener callbacks do nothing.
 */
package com.eltalin.agent.universe.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.base.BaseActivity
import com.eltalin.agent.universe.databinding.ActivityWebViewBinding

import im.delight.android.webview.AdvancedWebView


class WebViewActivity :
    BaseActivity<BaseViewModel, ActivityWebViewBinding>(),
    AdvancedWebView.Listener {

    var mWebView: AdvancedWebView? = null

    private var title = "详情"
    private var url = ""
    /**
     * Top margin in dp; DEFAULT_OFFSET leaves the layout untouched.
     */
    private var pageOffset = 0

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    override fun layoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initView(savedInstanceState: Bundle?) {

        mWebView = mDatabind.webView

        mWebView!!.settings.apply {
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            textZoom = 100
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 最大限度的支持Https，及部分Http
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            // 启用 HTML5 LocalStorage
            domStorageEnabled = true
        }

        mWebView!!.setListener(this@WebViewActivity, this@WebViewActivity, 51426)

        val webView = mWebView!!

        // With no extras, the defaults stay: title 详情, an empty URL and offset 0.
        intent.extras?.apply {
            title = getString("web_view_title") ?: "详情"
            url = getString("web_view_url") ?: ""
            // A missing page_offset falls back to "0", but a non-numeric string makes toInt throw
            // NumberFormatException.
            pageOffset = (getString("page_offset") ?: "$DEFAULT_OFFSET").toInt()
        }

        setPageTitle(title)
        webView.loadUrl(url)

        if (pageOffset != DEFAULT_OFFSET) {
            // The cast requires the web view's parent to supply MarginLayoutParams.
            val params = webView.layoutParams as ViewGroup.MarginLayoutParams
            // With system density 2.0, an offset of 20 gives a 40 px top margin, since the value
            // is truncated to whole pixels.
            val scale = Resources.getSystem().displayMetrics.density
            params.setMargins(0, (pageOffset * scale).toInt(), 0, 0)
            webView.layoutParams = params
        }

    }

    /**
     * The base class handles each result first, and then every result is forwarded to the web
     * view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        mWebView!!.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {

    }

    override fun onPageFinished(url: String) {

    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {

    }

    override fun onDownloadRequested(
        url: String, suggestedFilename: String, mimeType: String, contentLength: Long,
        contentDisposition: String, userAgent: String,
    ) {

    }

    override fun onExternalPageRequest(url: String) {

    }

}
