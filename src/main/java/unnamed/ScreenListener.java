/*
 * Callbacks for a screen starting and stopping.
 */
package unnamed;

public interface ScreenListener {
    void onScreenStarted();

    void onScreenStopped();
}
