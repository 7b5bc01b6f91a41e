/*
 * Immutable window bounds in seconds, stored as given with no checks. DEFAULT sets both ends to 0,
 * a window that opens and closes at once.
 */
package unnamed;

/**
 * When a job may run: within a window of seconds from now.
 */
public final class TriggerSpec {
    /** Run as soon as possible. */
    public static final TriggerSpec DEFAULT = new TriggerSpec(0, 0);

    public final int windowStart;
    public final int windowEnd;

    public TriggerSpec(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public int getWindowStart() {
        return windowStart;
    }

    public int getWindowEnd() {
        return windowEnd;
    }
}
