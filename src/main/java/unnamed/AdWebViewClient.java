/*
 * Tracks one page load at a time. onPageStarted clears failed, onReceivedError sets it, and
 * onPageFinished reports !failed to the listener set at that moment, so a load that hit an error
 * reports false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of an ad web view: tells its listener when the page has loaded or failed.
 * Requests are not intercepted: the web view loads them itself.
 */
public class AdWebViewClient extends WebViewClient {
    public final AdWebView adWebView;
    public final boolean interceptEnabled;
    /**
     * Volatile, so a listener set on another thread is seen by the callbacks; onPageFinished reads
     * it once, so the listener it checks is the one it calls.
     */
    public volatile WebViewLoadListener listener;
    public boolean failed;

    public AdWebViewClient(AdWebView adWebView, boolean interceptEnabled) {
        this.adWebView = adWebView;
        this.interceptEnabled = interceptEnabled;
    }

    public final void setListener(WebViewLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Reset for each load, so an error on an earlier page does not mark the next one as
        // failed.
        failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewLoadListener current = listener;
        if (current != null) {
            current.onLoadFinished(!failed);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        failed = true;
    }

    /**
     * Nothing is served from the app: null lets the web view load the request itself.
     */
    public final WebResourceResponse interceptRequest(WebView view, String url, WebResourceRequest request) {
        return null;
    }
}
