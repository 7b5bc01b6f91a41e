/*
 * Inclusion check for in-app messages. A message with no in-app actions is shown, and otherwise
 * the base class's isIncluded decides from the action list. Preparation does nothing, and the
 * check reports its name as BeaconInclusionCheck.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class InAppBeaconInclusionCheck extends BaseInclusionCheck
{
    public InAppBeaconInclusionCheck(final Context context, final Clock3 clock) {
        super(context, clock);
    }
    
    @Override
    public boolean shouldShow(final CappingContext ctx, final com.ad4screen.sdk.service.modules.inapp.a0.i message, final Callback4 callback) {
        // Cleared first so a result from an earlier message never remains.
        this.lastResult = null;
        if (!this.hasInAppActions(message)) {
            return true;
        }
        return this.isIncluded(message.h().a());
    }
    
    public final boolean hasInAppActions(final com.ad4screen.sdk.service.modules.inapp.a0.i message) {
        final List<InAppAction> actions = message.h().a();
        // A null list and an empty list both count as having no actions.
        return actions != null && !actions.isEmpty();
    }
    
    @Override
    public void onPrepare(final com.ad4screen.sdk.service.modules.inapp.a0.i message, final Callback4 cb) {
    }
    
    @Override
    public String getName() {
        return "BeaconInclusionCheck";
    }
}
