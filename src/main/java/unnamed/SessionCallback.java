package unnamed;

/**
 * Told about a container session's events.
 */
public interface SessionCallback {
}
