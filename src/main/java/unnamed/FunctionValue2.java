/*
 * Wraps a name-to-value map as a script object; the same map serves as its value, its properties
 * and the source of its iteration.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An object value of the tag script runtime: a map from names to values.
 */
public final class FunctionValue2 extends Value<Map<String, Value<?>>> implements ObjectValue {
    public final Map<String, Value<?>> entries;

    public FunctionValue2(Map<String, Value<?>> entries) {
        // A null map becomes an empty HashMap. A given map is kept as it is, so later changes by
        // the caller show through.
        this.entries = entries == null ? new HashMap<String, Value<?>>() : entries;
        this.properties = this.entries;
    }

    @Override
    public Map<String, Value<?>> getValue() {
        return entries;
    }

    @Override
    public Iterator<Value<?>> getIterator() {
        // Iteration walks the key set, in that map's order.
        return new StringTokenIterator(this, entries.keySet().iterator());
    }

    @Override
    public String toString() {
        return "[object Object]";
    }
}
