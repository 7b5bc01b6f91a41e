/*
 * Calls onFailure directly on the caller's thread, with no posting or catching.
 */
package unnamed;

/**
 * Hands the failure of a task to its failure listener.
 */
public final class TaskErrorDispatcher {
    public static void dispatch(FailureCallbacks.FailureListener listener, Exception exception) {
        listener.onFailure(exception);
    }
}
