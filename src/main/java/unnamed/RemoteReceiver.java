package unnamed;

/**
 * Receives the app events of an ad.
 */
public interface RemoteReceiver {
}
