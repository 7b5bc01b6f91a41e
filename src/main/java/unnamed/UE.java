/*
 * A lifecycle contract for one load; isRunning and isComplete report its state, which callers can
 * check before calling begin again after a pause.
 */
package unnamed;

/**
 * A load of one resource into one target.
 */
public interface UE {

    /**
     * Starts the load.
     */
    void begin();

    /**
     * Stops the load, if running, and releases its resource; the target is cleared.
     */
    void clear();

    /**
     * Stops a running load so that begin can start it again.
     */
    void pause();

    boolean isRunning();

    boolean isComplete();
}
