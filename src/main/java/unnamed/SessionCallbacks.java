package unnamed;

/**
 * The callbacks of the tracking session that a tracking code loader is set up with.
 */
public interface SessionCallbacks {
}
