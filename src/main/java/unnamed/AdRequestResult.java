/*
 * Wraps in one final field the RemoteAd that a remote load returned.
 */
package unnamed;

/**
 * The ad a remote load returned.
 */
public class AdRequestResult {
    public final RemoteAd remoteAd;

    public AdRequestResult(RemoteAd remoteAd) {
        this.remoteAd = remoteAd;
    }
}
