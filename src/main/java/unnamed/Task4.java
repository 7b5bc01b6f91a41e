package unnamed;

/**
 * Handler for a common task
 */
public interface Task4 {
    /**
     * A single callback with no arguments and no result that runs the task.
     */
    void run();
}
