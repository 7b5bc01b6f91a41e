/*
 * Wraps an extension map entry whose value must be a message, passing key and value through and
 * letting setValue accept only messages.
 */
package unnamed;

import java.util.Map;

/**
 * An extension entry whose value is a message held for later parsing; getField gives that
 * message.
 */
public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    private final Map.Entry<K, Object> entry;

    public LazyFieldEntry(Map.Entry<K, Object> entry) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }

    public MessageLite2 getField() {
        // Throws ClassCastException if the underlying value is not a MessageLite2, for example one
        // put into the map without this wrapper.
        return (MessageLite2) entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        // Null fails this check too, so it is rejected with the same exception.
        if (!(value instanceof MessageLite2)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        return entry.setValue(value);
    }
}
