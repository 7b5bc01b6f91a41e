package unnamed;

/**
 * Fetches HTTP resources for an ad.
 */
public interface HttpGetter {
}
