/*
 * Callback for an asynchronous lookup; implementations must handle a null id.
 */
package unnamed;

/**
 * Receives the app instance id of the measurement service, or null when there is none.
 */
public interface AppInstanceIdReceiver {
    void onResult(String appInstanceId);
}
