package unnamed;

/**
 * An ad that a remote loader returns.
 */
public interface RemoteAd {
}
