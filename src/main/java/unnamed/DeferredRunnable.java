/*
 * Runnable that makes its owner DelayedTask2 execute off the main thread, if it is still
 * scheduled.
 */
package unnamed;

import android.os.Looper;

public final class DeferredRunnable implements Runnable {
    public final DelayedTask2 owner;


    public DeferredRunnable(DelayedTask2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // never runs on the main thread; re-posts itself instead
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Posting to the environment's handler defers the work to wherever that handler runs
            // and ends this call.
            DelayedTask2.getEnvironment(this.owner).getHandler().post(this);
            return;
        }

        // The flag is read before the scheduled time is reset to 0, so execute runs only if the
        // owner was scheduled at the moment this ran.
        boolean isScheduled = owner.isScheduled();
        DelayedTask2.clearScheduledTime(this.owner, 0L);
        if(isScheduled) {
            this.owner.execute();
        }
    }
}
