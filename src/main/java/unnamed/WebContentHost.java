/*
 * Adds nothing to WebViewHost; it only passes the web view up.
 */
package unnamed;

import android.webkit.WebView;

/**
 * A WebViewHost that WebViewLoader loads HTML into.
 */
public class WebContentHost extends WebViewHost {

    public WebContentHost(WebView webView) {
        super(webView);
    }
}
