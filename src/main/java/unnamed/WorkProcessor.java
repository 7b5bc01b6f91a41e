package unnamed;

/**
 * Runs the workers of enqueued work.
 */
public interface WorkProcessor {
    /**
     * Stops the running worker of the work; true when one was running.
     */
    boolean stopWork(String workSpecId);
}
