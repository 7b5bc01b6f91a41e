package unnamed;

/**
 * Listens to the correlation events of an ad.
 */
public interface RemoteEventListener {
}
