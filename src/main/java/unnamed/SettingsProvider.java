/*
 * Each instance holds a LogFormatter, and getLog and getMonitor both return it. The AtomicLong
 * counter is static, so every instance shares it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The measurement scheduler's shared state: the counter that orders its tasks and the monitor
 * its failures go to.
 */
public class SettingsProvider {
    /**
     * Starts at Long.MIN_VALUE, so increments count upward through the whole long range.
     */
    private static final AtomicLong TASK_COUNTER = new AtomicLong(Long.MIN_VALUE);

    public final LogFormatter monitor;

    public SettingsProvider(LogFormatter monitor) {
        this.monitor = monitor;
    }

    public static AtomicLong getTaskCounter() {
        return TASK_COUNTER;
    }

    public LogFormatter getLog() {
        return monitor;
    }

    public LogFormatter getMonitor() {
        return monitor;
    }
}
