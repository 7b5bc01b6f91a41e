/*
 * Callback interface that receives the exception that made a task fail.
 */
package unnamed;

/**
 * Told when a task fails.
 */
public interface ErrorHandler {
    void onFailure(Exception exception);
}
