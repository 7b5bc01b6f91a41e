/*
 * Runnable that loads its HTML string into the owner's web view, declared as UTF-8 text/html
 * content.
 */
package unnamed;

public final class WebViewLoader implements Runnable {
    public final WebContentHost owner;
    public final String html;

    public WebViewLoader(WebContentHost owner, String html) {
        this.owner = owner;
        this.html = html;
    }

    @Override
    public final void run() {
        WebContentHost.getWebView(this.owner).loadData(this.html, "text/html", "UTF-8");
    }
}
