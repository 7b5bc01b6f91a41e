package unnamed;

/**
 * Marks the TimedCounter constructor that a counter's owner calls.
 */
public final class TimedCounterTag {
}
