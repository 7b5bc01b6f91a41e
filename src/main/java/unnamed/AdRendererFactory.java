/*
 * Picks, builds and starts one ad renderer for a loaded ad response, then returns it. The choice
 * depends on two flags of the response held in the load state, on whether the manager is a
 * DelegateAdManager, and, on one path, on a config flag, the platform version and the player
 * view's render state. Before returning, the chosen class name is logged and the renderer is
 * started.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.ads.zzaej;

import javax.annotation.ParametersAreNonnullByDefault;

@Keep2
@ParametersAreNonnullByDefault
public final class AdRendererFactory {

    /**
     * Callers always get back a renderer that has already been started. scarHandler is used only
     * on the DelegateAdRenderer path.
     */
    public static AdRenderer createRenderer(Context context, AdManager adRequest, AdLoadState state, AdHandler scarHandler,
                                    PlayerView playerView, AdViewHolder viewHolder, RendererCallback callback, AdRequestInfo request) {
        AdRenderer renderer;
        zzaej areq = state.adResponse;
        // A set areq.i takes priority over every other input, including the manager type.
        if (areq.i) {
            renderer = new ResourceLoader(context, state, viewHolder, callback, request, playerView);
        } else if (!areq.u && !(adRequest instanceof DelegateAdManager)) {
            // the KitKat-only renderer is used when its flag is set and the view is ready for it
            if (AdConfig.getFlags().get(AdFlags.KITKAT_RENDERER_ENABLED).booleanValue() && PlatformVersion.isAtLeastKitKat()
                    && !PlatformVersion.isAtLeastLollipop() && playerView != null && playerView.getRenderState().isReady()) {
                renderer = new KitKatRenderer(context, state, playerView, callback);
            } else {
                renderer = new HtmlWebViewLoader(context, state, playerView, callback);
            }
        } else if (!areq.u || !(adRequest instanceof DelegateAdManager)) {
            renderer = new FallbackRenderer(state, callback);
        } else {
            // Only reached when areq.u is set and the manager is a DelegateAdManager, so the cast
            // cannot fail.
            renderer = new DelegateAdRenderer(context, (DelegateAdManager) adRequest, state, scarHandler, callback, request);
        }
        // Logs the concrete class, so the log shows which of the five renderers was chosen.
        String valueOf = String.valueOf(renderer.getClass().getName());
        AdLog.log(valueOf.length() != 0 ? "AdRenderer: ".concat(valueOf) : new String("AdRenderer: "));
        // Started inside the factory, so callers must not start the returned renderer again.
        renderer.start();
        return renderer;
    }
}
