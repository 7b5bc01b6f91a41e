package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the constraints of work specs through a set of trackers.
 */

public class WorkConstraintsTracker implements ValueFilter.ConstraintListener {
    public static final String TAG = Logger3.tagWithPrefix("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ValueFilter[] trackers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // All trackers get the application context. Array order decides which tracker is named
        // first in the isEligible log.
        this.trackers = new ValueFilter[]{
                new ProfileFilter(appContext),
                new ChargingStateTracker(appContext),
                new FlagFilter(appContext),
                new NetworkStateTracker(appContext),
                new NetworkUnmeteredController(appContext),
                new ConnectedNetworkTracker(appContext),
                new IdleStateTracker(appContext)

        };
        // Guards tracker state across reset, eligibility checks, listener callbacks and
        // replacement.
        this.lock = new Object();
    }

    /**
     * Resets all trackers.
     */

    public void reset() {
        synchronized (lock) {
            for (ValueFilter tracker : trackers) {
                tracker.reset();
            }
        }
    }

    /**
     * Returns {@code true} if no tracker constrains the given work.
     *
     * @param workSpecId The work spec id
     * @return {@code true}, if all constraints for the work are met
     */

    public boolean isEligible(String workSpecId) {
        // Stops at the first tracker that constrains the id. Java locks are reentrant, so calling
        // this while already holding the lock is fine.
        synchronized (lock) {
            for (ValueFilter tracker : trackers) {
                if (tracker.isConstrained(workSpecId)) {
                    Logger3.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            tracker.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // One tracker reporting its constraint met says nothing about the others, so each id
            // is rechecked against all trackers. The callback may receive an empty list.
            List<String> eligibleWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (isEligible(workSpecId)) {
                    Logger3.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }
            if (callback != null) {
                callback.onAllConstraintsMet(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        // Not-met ids are forwarded unfiltered, since one unmet constraint is enough.
        synchronized (lock) {
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * Only tracks constraints that are listed by the {@code workSpecs} provided.
     * Replaces any previously tracked work specs.
     *
     * @param workSpecs The work specs to track
     */

    public void replaceTrackedWorkSpecs(List<Profile> workSpecs) {
        // Listeners are detached before any replace, so no callback sees a partly updated tracker
        // set. They are reattached only after every tracker has the new specs.
        synchronized (lock) {
            for (ValueFilter tracker : trackers) {
                tracker.setListener(null);
            }
            for (ValueFilter tracker : trackers) {
                tracker.replace(workSpecs);
            }
            for (ValueFilter tracker : trackers) {
                tracker.setListener(this);
            }
        }
    }
}
