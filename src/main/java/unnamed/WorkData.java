/*
 * Copies the given map into insertion-ordered storage wrapped read-only, so later changes to the
 * caller's map don't show and the input key order is kept.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The input or output values of a piece of work, by key; it can't be changed once made.
 */
public final class WorkData {
    public final Map<String, Object> values;

    public WorkData(Map<String, ?> values) {
        // A null map throws NullPointerException from the LinkedHashMap constructor; equals and
        // hashCode depend on the contents alone.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(values));
    }

    public Map<String, Object> getKeyValueMap() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof WorkData && ((WorkData) o).values.equals(values));
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
