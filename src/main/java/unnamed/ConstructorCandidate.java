/*
 * Holds a raw Constructor and the keys of its parameters; size reports how many keys there are.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * A constructor that can make an object from values read, with the keys of its parameters.
 */
public class ConstructorCandidate {
    public final Constructor constructor;
    public final List<Object> keys;

    public ConstructorCandidate(Constructor constructor, List<Object> keys) {
        this.constructor = constructor;
        this.keys = keys;
    }

    public int size() {
        return keys.size();
    }

    /**
     * Opens access on first use. The values must come in parameter order, and an exception thrown
     * by the constructor comes back as InvocationTargetException.
     */
    public Object newInstance(Object... values) throws Exception {
        if (!constructor.isAccessible()) {
            constructor.setAccessible(true);
        }
        return constructor.newInstance(values);
    }

    @Override
    public String toString() {
        return constructor.toString();
    }
}
