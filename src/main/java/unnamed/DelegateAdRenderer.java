/*
 * Builds on FallbackRenderer, passing it the load state and callback, and stores the context,
 * manager, handler and request in fields; it defines no method of its own, so rendering behaves
 * exactly as in FallbackRenderer.
 */
package unnamed;

import android.content.Context;

/**
 * Renderer for a response that the ad manager renders itself. No delegate rendering runs in this
 * app: the load is reported as failed, like the fallback renderer does.
 */
public final class DelegateAdRenderer extends FallbackRenderer {
    public final Context context;
    public final DelegateAdManager manager;
    public final AdHandler handler;
    public final AdRequestInfo request;

    public DelegateAdRenderer(Context context, DelegateAdManager manager, AdLoadState state, AdHandler handler,
            RendererCallback callback, AdRequestInfo request) {
        super(state, callback);
        this.context = context;
        this.manager = manager;
        this.handler = handler;
        this.request = request;
    }
}
