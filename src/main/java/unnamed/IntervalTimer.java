package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class IntervalTimer {

    public final Clock clock;
    public long startTime;

    public IntervalTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void start() {
        // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
        // changes.
        this.startTime = this.clock.elapsedRealtime();
    }

    public final void reset() {
        // Zero marks the timer as not started, so hasExpired returns true after a reset.
        this.startTime = 0;
    }

    // Expires once the given duration has passed since start(); a timer that was never started counts as expired.
    public final boolean hasExpired(long duration) {
        if (this.startTime == 0) {
            return true;
        }
        return this.clock.elapsedRealtime() - this.startTime >= duration;
    }
}
