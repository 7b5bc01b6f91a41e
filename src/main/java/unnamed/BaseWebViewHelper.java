/*
 * Supplies the web view settings and the user agent that the ad views use, and a blur that on this
 * level only wraps the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebSettings;

/**
 * Web view helpers for older platforms; WebViewHelper adds what newer ones can do.
 */
public class BaseWebViewHelper {
    public Drawable blurBitmap(Context context, Bitmap toFilter, boolean hasAlpha, float blurRadius) {
        // The bitmap is wrapped unchanged, with the context's resources for its density.
        return new BitmapDrawable(context.getResources(), toFilter);
    }

    public String getDefaultUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Settings every ad web view gets: javascript, DOM storage, and no saved form data.
     */
    public boolean configureWebSettings(Context context, WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(false);
        // Always false on this level.
        return false;
    }

    public void updateUserAgent(Context context) {
        // Stores the platform's default agent in the shared cache, replacing any earlier value.
        UserAgentCache.getInstance().userAgent = WebSettings.getDefaultUserAgent(context);
    }
}
