/*
 * Callback that receives the set of ad requests a signal collection gathered.
 */
package unnamed;

import java.util.HashSet;

/**
 * Takes the ads that a signal collection gathered.
 */
public interface SignalSink {
    void onAdsCollected(HashSet<AdRequest> ads);
}
