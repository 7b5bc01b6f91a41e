/*
 * Adds child iteration and key access to its base class, reading the key and value fields it
 * inherits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A snapshot with access to its key and its direct children.
 */
public class DataSnapshot extends xVa {

    public DataSnapshot(String key, Object value) {
        super(key, value);
    }

    /**
     * The children of this location, empty for a plain value.
     */
    public Iterable<DataSnapshot> a() {
        // A new list on each call. Only a Map value has children, and each key is turned to text
        // with String.valueOf, so a null key becomes "null".
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    public String b() {
        return key;
    }

    public <T> T getValue(Class<T> type) {
        return a(type);
    }
}
