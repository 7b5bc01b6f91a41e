/*
 * Adds getCurrentTime, which reads now(), to the Clock3 readings.
 */
package unnamed;

/**
 * The clock the in-app checks read the time from.
 */
public interface Clock extends Clock3 {

    default long getCurrentTime() {
        return now();
    }
}
