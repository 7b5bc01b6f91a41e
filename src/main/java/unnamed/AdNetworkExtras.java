package unnamed;

/**
 * Extra values for one ad network, passed with an ad request.
 */
public interface AdNetworkExtras {
}
