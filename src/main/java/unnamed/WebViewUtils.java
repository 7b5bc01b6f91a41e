/*
 * Static helper that turns JavaScript on or off in a given WebView's settings; the WebView must be
 * non-null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setJavaScriptEnabled2(WebView webView, boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }
}
