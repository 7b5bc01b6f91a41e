/*
 * Single-method callback through which onRenderResult hands over an AdRenderResult.
 */
package unnamed;

/**
 * Receives the result of rendering an ad.
 */
public interface RenderResultListener {
    void onRenderResult(AdRenderResult result);
}
