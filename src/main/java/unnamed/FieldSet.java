/*
 * Keeps extension values in a TreeMap keyed by descriptor, so iteration follows the descriptors'
 * order. The writing methods check mutability first, so after makeImmutable setField and b throw
 * UnsupportedOperationException while reads and iteration still work. emptySet hands out one
 * shared frozen instance, and clone gives a mutable copy.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The extension values of a message, ordered by descriptor. Frozen sets refuse changes.
 */
public final class FieldSet<T extends ExtensionDescriptor<T>> implements Cloneable {
    /**
     * Shared by every caller of emptySet, so it is created frozen: a write to it would be seen by
     * all of them.
     */
    private static final FieldSet<?> EMPTY = new FieldSet<>(true);

    /**
     * A TreeMap without a comparator needs descriptors that compare with each other; they are
     * ordered by that comparison.
     */
    public TreeMap<T, Object> fields = new TreeMap<>();
    public boolean isImmutable;

    public FieldSet() {
        this(false);
    }

    private FieldSet(boolean immutable) {
        this.isImmutable = immutable;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ExtensionDescriptor<T>> FieldSet<T> emptySet() {
        // The unchecked cast does no harm while the shared set stays empty.
        return (FieldSet<T>) EMPTY;
    }

    public boolean isImmutable() {
        return isImmutable;
    }

    public void makeImmutable() {
        isImmutable = true;
    }

    public Object getField(T descriptor) {
        return fields.get(descriptor);
    }

    public void setField(T descriptor, Object value) {
        checkMutable();
        fields.put(descriptor, value);
    }

    public Iterator<Map.Entry<T, Object>> iterator() {
        return fields.entrySet().iterator();
    }

    /** Clears all extensions. */
    public void b() {
        checkMutable();
        fields.clear();
    }

    private void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public FieldSet<T> clone() {
        // The copy starts mutable even when this set is frozen, and holds the same value objects,
        // not copies of them.
        FieldSet<T> copy = new FieldSet<>();
        copy.fields.putAll(fields);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Only the entries count, so a frozen set and a mutable set with equal entries are equal
        // and hash alike.
        return o instanceof FieldSet && fields.equals(((FieldSet<?>) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
