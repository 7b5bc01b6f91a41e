package unnamed;

/**
 * Told when a unified native ad has loaded.
 */
public interface NativeAdListener {
}
