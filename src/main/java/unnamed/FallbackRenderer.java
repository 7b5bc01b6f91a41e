/*
 * Renders no view: start reports a viewless result for the given load state at once, so the load
 * ends as failed.
 */
package unnamed;

/**
 * Renderer for a response that no other renderer takes: it reports the load as failed (error
 * code 0, an internal error).
 */
public class FallbackRenderer implements AdRenderer {
    public final AdLoadState state;
    public final RendererCallback callback;

    public FallbackRenderer(AdLoadState state, RendererCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void start() {
        // The callback runs synchronously, before start returns.
        callback.onRenderResult(AdRenderResult.withoutView(state, 0));
    }
}
