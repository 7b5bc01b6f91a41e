/*
 * One callback that reports whether an ad web view's load succeeded.
 */
package unnamed;

/**
 * Told when an ad web view has finished loading: true when the page loaded, false on an error.
 */
public interface WebViewLoadListener {
    void onLoadFinished(boolean loaded);
}
