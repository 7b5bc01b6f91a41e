/*
 * Holds the runtime helpers the ads code shares.
 */
package unnamed;

/**
 * The shared helpers of the ads runtime.
 */
public final class AdRuntime {
    private static WebViewHelper webViewHelper;

    private AdRuntime() {
    }

    /**
     * Creates the WebViewHelper on the first call; the method is synchronized on the class, so
     * concurrent first calls still share one instance.
     */
    public static synchronized WebViewHelper webViewHelper() {
        if (webViewHelper == null) {
            webViewHelper = new WebViewHelper();
        }
        return webViewHelper;
    }

    /**
     * The services an overlay is launched with; they are set up on first use.
     */
    public static AdServices overlayLauncher() {
        AdServices.ensureInitialized();
        return AdServices.getInstance();
    }
}
