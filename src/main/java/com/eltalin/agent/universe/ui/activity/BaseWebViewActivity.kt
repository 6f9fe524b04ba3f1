/*
 * Gives subclasses a WebView with shared settings and page handling, all set up in initView. The
 * subclass supplies the view through createWebView, which runs first. The base then applies
 * settings and installs its client, and calls setupWebView only after that, so anything set there
 * replaces these defaults. The client shows a loading indicator when each page starts, hides it
 * when the page finishes, and sends tel: links to the dialer.
 */
package com.eltalin.agent.universe.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.ViewDataBinding

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.eltalin.agent.universe.app.base.BaseActivity

/**
 * webView 基类
 */
abstract class BaseWebViewActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    /**
     * Being lateinit, reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWebView: WebView

    /**
     * 创建 [WebView] 对象
     */
    abstract fun createWebView(): WebView

    /**
     * 设置 [WebView] 其他配置
     */
    abstract fun setupWebView(webView: WebView)

    override fun initView(savedInstanceState: Bundle?) {

        mWebView = createWebView()

        mWebView.settings.apply {
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportZoom(true)
            textZoom = 100
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A secure page loads no plain-HTTP content
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            // 启用 HTML5 LocalStorage
            domStorageEnabled = true
        }

        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                dismissLoading()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                showLoading()
            }

            // Returning true stops the WebView from loading a tel: URL itself; every other URL
            // returns false and loads in place.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                return false
            }
        }

        // A webViewClient set here replaces the one above, and the loading indicator and tel:
        // handling go with it.
        setupWebView(mWebView)

    }

}
