/*
 * Destroys an ad web view when one is given; a null view is ignored.
 */
package unnamed;

/**
 * Releases an ad web view that is no longer shown.
 */
public final class WebViewCleanup {
    private WebViewCleanup() {
    }

    public static void destroy(AdWebView webView) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
