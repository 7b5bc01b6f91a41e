/*
 * Decides whether a campaign may still be displayed by comparing how often it has been shown with
 * a cap; show and process do nothing.
 */
package unnamed;

import android.content.Context;

public class CappingCheckRule implements InAppHandler {
    @Override
    public String getName() {
        return "CappingCheck";
    }

    @Override
    public boolean shouldShow(final CappingContext c, final com.ad4screen.sdk.service.modules.inapp.a0.i campaign, final Callback4 displayedCallback) {
        // A null from b() means no cap. Otherwise, with b() at 3, display counts 0 to 2 pass and 3
        // fails.
        return campaign.b() == null || campaign.b().intValue() > displayedCallback.getDisplayCount();
    }

    @Override
    public void show(final Context c, final ConfigContext s) {
    }

    @Override
    public void process(final com.ad4screen.sdk.service.modules.inapp.a0.i campaign, final Callback4 displayedCallback) {
    }
}
