/*
 * Lets ad code drive a web view without depending on its concrete class.
 */
package unnamed;

/**
 * The web view an ad renders in.
 */
public interface AdWebView {
    AdWebViewClient getWebViewClient();

    void loadDataWithBaseUrl(String baseUrl, String html, String historyUrl);

    void stopLoading();

    /** Called once rendering has ended, with or without success. */
    void finishRendering();

    void destroy();
}
