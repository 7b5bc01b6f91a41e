/*
 * A web-view HTML loader that passes every constructor argument to its base and changes only
 * onBeforeLoad, where any load still running in the web view is stopped.
 */
package unnamed;

import android.content.Context;

/**
 * HTML renderer for KitKat: a load still running in the web view is stopped first.
 */
public final class KitKatRenderer extends HtmlWebViewLoader {
    public KitKatRenderer(Context context, AdLoadState state, PlayerView webView, RendererCallback callback) {
        super(context, state, webView, callback);
    }

    @Override
    public final void onBeforeLoad() {
        webView.stopLoading();
    }
}
