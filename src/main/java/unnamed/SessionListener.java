/*
 * Reports mediation session outcomes by adapter class name; failures also carry an error code.
 */
package unnamed;

/**
 * Told when a mediation session starts or fails, by the adapter's class name.
 */
public interface SessionListener {
    void onSessionStarted(String adapterClassName);

    void onSessionFailed(String adapterClassName, int errorCode);
}
