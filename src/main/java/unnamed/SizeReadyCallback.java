/*
 * Receives a target's chosen width and height, as SimpleTarget.getSize passes them.
 */
package unnamed;

/**
 * Told the size a target wants, once the target knows it.
 */
public interface SizeReadyCallback {

    void onSizeReady(int width, int height);
}
