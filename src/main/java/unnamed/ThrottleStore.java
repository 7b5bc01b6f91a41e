/*
 * A single shared instance holds one volatile timestamp, so a write by one thread is seen by the
 * others.
 */
package unnamed;

/**
 * The time of the last throttled run, shared by all throttled calls.
 */
public final class ThrottleStore {
    public static final ThrottleStore instance = new ThrottleStore();

    /**
     * Uptime in ms of the last run. It starts far in the past (half of Long.MIN_VALUE, so that
     * subtracting it from the uptime cannot overflow), so the first call always runs.
     */
    public volatile long lastRunTime = Long.MIN_VALUE / 2;
}
