package unnamed;

/**
 * The remote object that a DelegatingWrapper calls.
 */
public interface RemoteDelegate {
}
