package unnamed;

/**
 * The value a deferred call hands to its CallTarget.
 */
public interface CallPayload {
}
