/*
 * process hands the message and callback straight to the subclass's onPrepare. isIncluded is the
 * shared test a subclass can use: it reads the clock once and asks each action whether it matches
 * that moment. show records only the configuration context; its Context argument is not stored.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A check that lets a message show only when one of its rules happened: a beacon or geofence
 * transition seen recently enough.
 */
public abstract class BaseInclusionCheck implements InAppHandler {
    public final Context context;
    public final Clock3 clock;
    public Boolean lastResult;
    public ConfigContext configContext;

    public BaseInclusionCheck(Context context, Clock3 clock) {
        this.context = context;
        this.clock = clock;
    }

    public abstract void onPrepare(com.ad4screen.sdk.service.modules.inapp.a0.i message, Callback4 callback);

    /** True when one of the actions matches a transition recorded for it. */
    public boolean isIncluded(List<InAppAction> actions) {
        boolean included = false;
        if (actions != null) {
            // One timestamp for all actions, so every action is judged against the same moment.
            long now = clock.currentTimeMillis();
            for (InAppAction action : actions) {
                // Null entries are skipped, and the loop stops at the first match.
                if (action != null && action.matches(now)) {
                    included = true;
                    break;
                }
            }
        }
        // lastResult holds the latest answer, including false for a null or empty list; it stays
        // null until isIncluded first runs.
        lastResult = included;
        return included;
    }

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i message, Callback4 callback) {
        onPrepare(message, callback);
    }

    @Override
    public void show(Context context, ConfigContext configContext) {
        this.configContext = configContext;
    }
}
