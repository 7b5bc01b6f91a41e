package unnamed;

/**
 * Owner of a clearcut callback.
 */
public interface CallbackOwner {
}
