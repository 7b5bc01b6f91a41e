/*
 * Sets the session handler of the owner's scheduler active or inactive. Only enabling also asks
 * the owner to schedule a retry.
 */
package unnamed;

/**
 * Applies a switched in-app setting on the service's thread.
 */
public class ToggleRunnable implements Runnable {
    public final PollingController owner;
    public final boolean enabled;

    public ToggleRunnable(PollingController owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ServiceHolder.getSessionHandler(owner.scheduler).setActive(enabled);
        if (enabled) {
            owner.scheduleRetry();
        }
    }
}
