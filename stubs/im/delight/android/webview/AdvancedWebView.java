/*
 * Stand-in for Android-AdvancedWebView's AdvancedWebView (the library is not served here): a
 * WebView that reports page events and downloads to a Listener and runs the page's file chooser
 * through the activity given to setListener.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Sends page start, page finish, main-frame errors, downloads and links with non-web schemes to
 * the Listener, and runs the page's file chooser through the activity given to setListener,
 * answering the page in onActivityResult. Of the library's lifecycle and setup methods only
 * onBackPressed and onDestroy are here; others it offers, such as onResume, onPause, permitted
 * hostnames and extra HTTP headers, are absent.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private WeakReference<Activity> activity;
    private Listener listener;
    private int requestCodeFilePicker = 51426;
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The activity starts the file chooser and hands its result to onActivityResult. */
    public void setListener(Activity activity, Listener listener, int requestCodeFilePicker) {
        this.activity = activity == null ? null : new WeakReference<>(activity);
        this.listener = listener;
        this.requestCodeFilePicker = requestCodeFilePicker;
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            /** Web pages load here; any other scheme (mailto:, tel:, intent:...) goes to the listener. */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url) || URLUtil.isAboutUrl(url) || URLUtil.isDataUrl(url)) {
                    return false;
                }
                if (listener != null) listener.onExternalPageRequest(url);
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                    FileChooserParams params) {
                return showFileChooser(callback, params);
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    private boolean showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        Activity host = activity == null ? null : activity.get();
        if (host == null) return false;
        // A chooser still open from an earlier request is answered with nothing.
        if (fileUploadCallback != null) fileUploadCallback.onReceiveValue(null);
        fileUploadCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] accept = params == null ? null : params.getAcceptTypes();
        String type = accept != null && accept.length > 0 && accept[0] != null && !accept[0].isEmpty() ? accept[0] : "*/*";
        intent.setType(type.startsWith(".") ? "*/*" : type);
        if (params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            host.startActivityForResult(Intent.createChooser(intent, "Choose a file"), requestCodeFilePicker);
        } catch (RuntimeException e) {
            fileUploadCallback = null;
            return false;
        }
        return true;
    }

    /** Hands the picked file(s) to the page; a cancelled pick answers it with nothing. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != requestCodeFilePicker || fileUploadCallback == null) return;
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getDataString() != null) {
                result = new Uri[]{Uri.parse(intent.getDataString())};
            } else if (intent.getClipData() != null) {
                ClipData clip = intent.getClipData();
                result = new Uri[clip.getItemCount()];
                for (int i = 0; i < result.length; i++) result[i] = clip.getItemAt(i).getUri();
            }
        }
        ValueCallback<Uri[]> callback = fileUploadCallback;
        fileUploadCallback = null;
        callback.onReceiveValue(result);
    }

    /** Returns true when the activity may close, false when the view went back a page instead. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** Call from the activity's onDestroy: detaches and destroys the view. */
    public void onDestroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        destroy();
    }
}
