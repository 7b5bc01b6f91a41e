/*
 * Runnable that loads the stored URL into the host's web view, fetching the web view when it runs
 * rather than when the runnable is built.
 */
package unnamed;

public final class WebViewLoadRunnable implements Runnable {
    public final WebViewHost host;
    public final String url;

    public WebViewLoadRunnable(WebViewHost host, String str) {
        this.host = host;
        this.url = str;
    }

    @Override
    public final void run() {
        WebViewHost.getWebView(this.host).loadUrl(this.url);
    }
}
