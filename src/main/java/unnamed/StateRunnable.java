/*
 * Applies a play-state change to its owning PollingController when run. An active state schedules
 * a retry, while an inactive one asks the owner to clean up if stale.
 */
package unnamed;

/**
 * Applies a changed play state of an in-app item on the service's thread.
 */
public class StateRunnable implements Runnable {
    public final PollingController owner;
    public final PlaybackItem item;
    public final boolean active;

    public StateRunnable(PollingController owner, PlaybackItem item, boolean active) {
        this.owner = owner;
        this.item = item;
        this.active = active;
    }

    @Override
    public void run() {
        if (active) {
            owner.scheduleRetry();
        } else {
            owner.cleanupIfStale();
        }
    }
}
