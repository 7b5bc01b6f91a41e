/*
 * Holds one node of database data, keyed by the last path segment. a(String) walks nested maps to
 * reach a child node, and a(Class) reads the node as a requested type.
 */
package unnamed;

import com.google.firebase.database.DatabaseException;

import java.util.Map;

/**
 * A read-only copy of the value at a database location: a plain value, or a map of child values.
 */
public class xVa {
    public final String key;
    public final Object value;

    public xVa(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The snapshot of a child location; its value is null when there is none.
     */
    public DataSnapshot a(String path) {
        Object node = value;
        String childKey = key;
        // Empty segments are skipped, so "a//b/" walks a then b. An empty path returns this node
        // under its own key. A step into a non-map yields null, and the value stays null for every
        // later step, while the key still becomes the last segment.
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            childKey = segment;
        }
        return new DataSnapshot(childKey, node);
    }

    /**
     * The value as the given type. Absent values give null; a value of another type fails.
     */
    public <T> T a(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        // The only conversion made: a non-map value becomes its string form, for example Long 42
        // gives "42". Other types are not converted, so a Long read as Integer throws.
        if (type == String.class && !(value instanceof Map)) {
            return type.cast(String.valueOf(value));
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName());
    }
}
