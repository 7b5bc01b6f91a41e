/*
 * Lifecycle callbacks for the start, stop and destroy of a screen.
 */
package unnamed;

/**
 * Told the lifecycle events of the screen it belongs to.
 */
public interface Event {

    void onStart();

    void onStop();

    void onDestroy();
}
