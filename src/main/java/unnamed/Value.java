/*
 * Base of the script runtime's values; each one also serves as a serialization strategy value. The
 * type reported to a strategy comes from the object held. Properties live in a map that is made on
 * the first set. Reads of an absent name fall back to the shared undefined signal, so callers get
 * undefined rather than null for a name never set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A value of the tag script runtime (text, number, boolean, list, object, function, statement or a
 * completion signal). It is also the value a serialization strategy hands on, so it answers the
 * strategy's questions (type, length, reference) from what it holds.
 */
public abstract class Value<T> implements org.simpleframework.xml.strategy.Value {
    // Named properties set on this value; none until the first is set.
    public Map<String, Value<?>> properties;

    @Override
    public abstract T getValue();

    /**
     * Script values are constants; a subclass that holds a changeable value overrides this.
     */
    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("This value can not be changed.");
    }

    @Override
    public Class getType() {
        // A null value reports Object, so a strategy always gets a class.
        Object value = getValue();
        return value == null ? Object.class : value.getClass();
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public boolean isReference() {
        return false;
    }

    /**
     * The keys a for-in loop visits: the names of the properties, as text values.
     */
    public Iterator<Value<?>> getIterator() {
        Map<String, Value<?>> props = properties;
        // Keys come in the HashMap's hash order, not the order they were set; with no properties
        // the iterator is empty.
        return new StringTokenIterator(this, props == null
                ? Collections.<String>emptyIterator() : props.keySet().iterator());
    }

    /**
     * The named property, or undefined when it has none.
     */
    public Value<?> getProperty(String name) {
        Map<String, Value<?>> props = properties;
        // containsKey is tested rather than a null result, so a property explicitly set to null
        // comes back as null, not as undefined.
        if (props != null && props.containsKey(name)) {
            return props.get(name);
        }
        return CompletionSignal.UNDEFINED;
    }

    public void setProperty(String name, Value<?> value) {
        // The map is made lazily, which is why every read above checks it for null first.
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(name, value);
    }
}
