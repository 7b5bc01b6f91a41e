/*
 * deliverStatus carries only a code; deliverResult carries a code with its result.
 */
package unnamed;

/**
 * Takes the outcome of one pending remote ad call: a status code, or a result.
 */
public interface PendingResultCallback {
    void deliverStatus(int status);

    void deliverResult(int status, AdResult result);
}
