package unnamed;

/**
 * Hands ad events to the targets of one ad.
 */
public interface AdEventDispatcher {
}
