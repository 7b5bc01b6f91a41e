/*
 * Declares event-tracking operations: clearing, tracking a bare name, a name with a value, and a
 * campaign given by source, medium, campaign, extra parameters and label, each reporting a boolean
 * outcome.
 */
package unnamed;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Map;

@ShowFirstParty
@VisibleForTesting
public interface EventTracker2 {

    void clear();

    boolean track(String name);

    boolean trackEvent(String name, String value);

    boolean trackCampaign(String source, String medium, String campaign, Map<String, String> params, String label);
}
