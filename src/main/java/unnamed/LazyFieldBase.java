/*
 * Holds a message set later; resolve fills an empty field once with the default it is given, and
 * setMessage replaces it outright.
 */
package unnamed;

/**
 * A field whose message is set later; until then it resolves to the default message it is asked
 * with.
 */
public class LazyFieldBase {
    public volatile MessageValue value;

    public MessageValue resolve(MessageValue defaultMessage) {
        // Double-checked under the lock with a volatile field, so only the first default sticks:
        // resolve(A) then resolve(B) both give A.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = defaultMessage;
                }
            }
        }
        return value;
    }

    /** Sets the message and returns the one it replaces. */
    public MessageValue setMessage(MessageValue message) {
        // Null when nothing was resolved or set before.
        MessageValue previous = value;
        value = message;
        return previous;
    }
}
