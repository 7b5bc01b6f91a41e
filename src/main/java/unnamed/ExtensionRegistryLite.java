/*
 * Maps (message default instance, field number) pairs to extension objects for lookup while
 * parsing. Keys compare the instance by identity, so registration and lookup must use the same
 * default-instance object. The shared empty registry wraps Collections.emptyMap, so calling add on
 * it throws UnsupportedOperationException. Only registries created with the public constructor
 * accept additions.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The extensions known for each extendable message type, found by message and field number.
 */
public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite(Collections.<Key, Object>emptyMap());

    private final Map<Key, Object> extensions;

    public ExtensionRegistryLite() {
        this(new HashMap<Key, Object>());
    }

    private ExtensionRegistryLite(Map<Key, Object> extensions) {
        this.extensions = extensions;
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }

    public void add(Object containingTypeDefaultInstance, int fieldNumber, Object extension) {
        // A second add for the same instance and number replaces the earlier extension.
        extensions.put(new Key(containingTypeDefaultInstance, fieldNumber), extension);
    }

    /** The extension of the given number on messages like containingTypeDefaultInstance, or null. */
    public Object a(Object containingTypeDefaultInstance, int fieldNumber) {
        return extensions.get(new Key(containingTypeDefaultInstance, fieldNumber));
    }

    private static final class Key {
        private final Object object;
        private final int number;

        Key(Object object, int number) {
            this.object = object;
            this.number = number;
        }

        @Override
        public int hashCode() {
            // For example, the same instance with field numbers 5 and 6 hashes to consecutive
            // values. Overflow in the multiplication simply wraps, which is harmless for a hash.
            return System.identityHashCode(object) * 65535 + number;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key other = (Key) obj;
            // Identity comparison: two distinct instances that are equal by equals() still form
            // different keys.
            return object == other.object && number == other.number;
        }
    }
}
