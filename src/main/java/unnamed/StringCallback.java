/*
 * Single-method callback for strings; trackEvent by default forwards its argument to onMessage.
 */
package unnamed;

public interface StringCallback {
    void onMessage(String str);

    default void trackEvent(String event) {
        onMessage(event);
    }
}
