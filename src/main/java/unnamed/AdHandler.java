package unnamed;

/**
 * Handles the events of an ad that a delegate renders.
 */
public interface AdHandler {
}
