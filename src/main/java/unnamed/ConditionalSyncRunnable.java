/*
 * Starts the controller's sync task only when BackgroundService reports the controller's state as
 * 2; in any other state, running it does nothing.
 */
package unnamed;

public final class ConditionalSyncRunnable implements Runnable {
    public final BackgroundService controller;

    public ConditionalSyncRunnable(BackgroundService controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (BackgroundService.getState(this.controller) == 2) {
            BackgroundService.getSyncTask(this.controller).start();
        }
    }
}
