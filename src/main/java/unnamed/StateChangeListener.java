/*
 * Receives each active-state change as a StateChange.
 */
package unnamed;

/**
 * Told when the active state changes.
 */
public interface StateChangeListener {
    void onStateChanged(StateChange change);
}
