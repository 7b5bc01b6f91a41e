package unnamed;

/**
 * Result that a remote control callback receives.
 */
public interface RemoteResult {
}
