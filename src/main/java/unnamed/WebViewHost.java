/*
 * Keeps a replaceable WebView reference; the static getter reads the field at call time, so it
 * returns whichever view is set then.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Holds the WebView that content is loaded into; it is looked up when a load runs.
 */
public class WebViewHost {

    public WebView webView;

    public WebViewHost(WebView webView) {
        this.webView = webView;
    }

    public static WebView getWebView(WebViewHost host) {
        return host.webView;
    }
}
