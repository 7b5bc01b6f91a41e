/*
 * Callback interface that receives the throwable that ended a task.
 */
package unnamed;

/**
 * Told the error that stopped a task.
 */
public interface ErrorCallback {
    void onError(Throwable throwable);
}
