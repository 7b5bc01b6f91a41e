package unnamed;

/**
 * Listener which will be called when a task is completed.
 */
public interface OnCompleteListener<TResult> {
    /**
     * Called when the task is complete.
     *
     * @param task The completed task.
     */
    void onComplete(PendingTask<TResult> task);
}
