/*
 * Rate gate: tryAcquire succeeds and records the time only when at least intervalMs has passed
 * since the last success, read from the ad clock's elapsedRealtime under a lock.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

@Keep2
public final class ElapsedTimeGate {
    public long intervalMs;
    @GuardedBy("mLock") public long lastEventTime;
    public Object lock;

    public ElapsedTimeGate(long intervalMs) {
        this.lock = new Object();
        // Long.MIN_VALUE lets the first call pass.
        this.lastEventTime = Long.MIN_VALUE;
        this.intervalMs = intervalMs;
    }

    public final boolean tryAcquire() {
        synchronized (lock) {
            long elapsed = AdServices.getClock().elapsedRealtime();
            // With intervalMs 1000 and a success at 5000, a call at 5999 fails and one at 6000
            // succeeds.
            if (this.lastEventTime + this.intervalMs > elapsed) {
                return false;
            }
            this.lastEventTime = elapsed;
            return true;
        }
    }
}
