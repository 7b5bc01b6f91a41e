/*
 * Single-method listener told of a change in a boolean state.
 */
package unnamed;

public interface StateCallback {
    public void onStateChanged(boolean state);
}
