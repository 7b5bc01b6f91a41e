/*
 * Calls onLoaded when success is true and onFailed otherwise, at once on the caller's thread;
 * Listener only groups the Callback interface.
 */
package unnamed;

/**
 * Loads the content of an in-app message and tells its listener's callback how it went.
 */
public class InAppLoader {

    public interface Listener {
        interface Callback {
            void onLoaded();

            void onFailed();
        }
    }

    public void load(boolean success, Listener.Callback callback) {
        if (success) {
            callback.onLoaded();
        } else {
            callback.onFailed();
        }
    }
}
