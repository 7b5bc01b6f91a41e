package unnamed;

/**
 * Receives a single string message.
 */
public interface StringCallback {
    void onMessage(String str);
}
