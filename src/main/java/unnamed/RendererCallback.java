package unnamed;

/**
 * The callback an ad renderer reports its result to.
 */
public interface RendererCallback extends RenderResultListener {
}
