/*
 * Only a namespace for Callback; the private constructor prevents instances.
 */
package unnamed;

/**
 * Callbacks between a map and the list next to it.
 */
public final class ListCallbacks {

    private ListCallbacks() {
    }

    /**
     * The map is ready.
     */
    public interface Callback {
        void onReady();
    }
}
