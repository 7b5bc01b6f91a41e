/*
 * Its one method, start, returns nothing, so an implementation delivers its outcome elsewhere.
 */
package unnamed;

/**
 * Renders one ad response; the result goes to the renderer's callback.
 */
public interface AdRenderer {
    void start();
}
