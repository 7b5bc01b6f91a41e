/*
 * A single no-argument callback for a cancelled task.
 */
package unnamed;

/**
 * Told when a task is cancelled.
 */
public interface CancelListener {
    void onCanceled();
}
