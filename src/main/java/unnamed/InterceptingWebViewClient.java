/*
 * A WebViewClient that routes the URL-only shouldInterceptRequest overload, available from API 11,
 * into AdWebViewClient's interceptRequest. It passes null as the third argument.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

@Keep2
@TargetApi(11)
public final class InterceptingWebViewClient extends AdWebViewClient {
    public InterceptingWebViewClient(AdWebView adWebView, boolean flag) {
        super(adWebView, flag);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return interceptRequest(webView, url, null);
    }
}
