/*
 * Holds only the single-method listener that receives a task's failure exception.
 */
package unnamed;

/**
 * Callbacks for the failure of a task.
 */
public final class FailureCallbacks {
    public interface FailureListener {
        void onFailure(Exception exception);
    }
}
