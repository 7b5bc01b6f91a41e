package unnamed;

/**
 * Handles the video events of an ad.
 */
public interface RemoteHandler {
}
