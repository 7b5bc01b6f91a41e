package unnamed;

/**
 * Listener that is registered with a remote service and named by a listener key.
 */
public interface RemoteListener {
}
