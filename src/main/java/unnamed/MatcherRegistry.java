/*
 * Maps classes to converters in a ConcurrentHashMap, so bind and find may run from several
 * threads. lookup walks the superclass chain, so a converter bound to Number serves Integer.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The converters registered for types; a type without one of its own takes its nearest
 * superclass's.
 */
public class MatcherRegistry {
    public final Map<Class, ValueConverter> converters = new ConcurrentHashMap<>();

    public void bind(Class type, ValueConverter converter) {
        converters.put(type, converter);
    }

    /**
     * The converter for the value's class, else for the declared type; null when none is bound.
     */
    public ValueConverter find(ValueType type, Object value) {
        // Null values and ResolvedValue wrappers fall through to the declared type, as do values
        // whose class chain has no converter.
        if (value != null && !(value instanceof ResolvedValue)) {
            ValueConverter converter = lookup(value.getClass());
            if (converter != null) {
                return converter;
            }
        }
        return lookup(type.getType());
    }

    public ValueConverter lookup(Class type) {
        // Only the superclass chain is walked, not interfaces; a null type returns null at once.
        for (Class cls = type; cls != null; cls = cls.getSuperclass()) {
            ValueConverter converter = converters.get(cls);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }
}
