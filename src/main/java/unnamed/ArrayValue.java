/*
 * Supplies the array object for a Value. A reference value yields its existing object; otherwise a
 * new array is built from the type and length captured at construction and stored back into the
 * value.
 */
package unnamed;

import java.lang.reflect.Array;

public class ArrayValue implements Instance {

    public final int length;

    public final Value source;

    public final Class type;

    public ArrayValue(Value source) {
        this.length = source.getLength();
        this.type = source.getType();
        this.source = source;
    }

    @Override
    public Object getInstance() throws Exception {
        if (this.source.isReference()) {
            return this.source.getValue();
        }
        // For example, type int.class with length 3 produces a new int[3] filled with zeros.
        Object newInstance = Array.newInstance(this.type, this.length);
        if (this.source == null) {
            return newInstance;
        }
        this.source.setValue(newInstance);
        return newInstance;
    }

    @Override
    public boolean isReference() {
        return this.source.isReference();
    }

    /**
     * Stores obj into the source and returns that same object.
     */
    @Override
    public Object setInstance(Object obj) {
        if (this.source != null) {
            this.source.setValue(obj);
        }
        return obj;
    }

    @Override
    public Class getType() {
        return this.type;
    }
}
