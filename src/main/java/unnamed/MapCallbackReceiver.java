/*
 * Takes one listener to call when the map becomes ready.
 */
package unnamed;

/**
 * A map that tells when it is ready.
 */
public interface MapCallbackReceiver {
    void setMapReadyListener(ListCallbacks.Callback listener);
}
