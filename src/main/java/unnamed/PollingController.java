/*
 * Reacts to activity state and setting changes for a service held in ServiceHolder. Activity state
 * decides whether retries are scheduled and when the session is reset. Listener callbacks run
 * nothing inline; they post runnables to the service.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class PollingController implements SettingsListener {

    public final ServiceHolder scheduler;

    public PollingController(ServiceHolder controller) {
        this.scheduler = controller;
    }

    public final void scheduleRetry() {
        // A retry is scheduled only while activity is active, with a delay of 500 ms.
        if (ActivityStateManager.getInstance(ServiceHolder.getService(scheduler).getContext()).isActive()) {
            ServiceHolder.getRetryScheduler(scheduler).scheduleIn(500L);
        }
    }

    public final void cleanupIfStale() {
        ActivityStateManager activityStateManager = ActivityStateManager.getInstance(ServiceHolder.getService(scheduler).getContext());

        // Cleanup needs both inactivity and an inactive duration above 5 minutes (300000 ms); at
        // exactly 300000 ms nothing happens.
        if (!activityStateManager.isActive() && activityStateManager.getInactiveDuration() > TimeUnit.MINUTES.toMillis(5L)) {
            ServiceHolder.getSessionHandler(scheduler).setActive(false);
            // The handler is deactivated first and then reset with the current activity state.
            ServiceHolder.getSessionHandler(scheduler).reset(activityStateManager);
        }
    }

    @Override
    public void onStateChanged(PlaybackItem controller, boolean active) {
        // Posting defers the state change to the service instead of handling it on the caller's
        // stack.
        ServiceHolder.getService(scheduler).post(new StateRunnable(this, controller, active));
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        ServiceHolder.getService(this.scheduler).post(new ToggleRunnable(this, enabled));
    }
}
