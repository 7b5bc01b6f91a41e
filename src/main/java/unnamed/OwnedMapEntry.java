/*
 * Map entry with a Comparable key that belongs to a SortedArrayMap and sorts by key. Equality and
 * hashing follow the Map.Entry contract, so it equals any other entry with the same key and value.
 * setValue first passes the owning map to its mutability check.
 */
package unnamed;

import java.util.Map;

public final class OwnedMapEntry
implements Comparable,
Map.Entry {
    public final SortedArrayMap owner;
    public final Comparable key;
    public Object value;

    public OwnedMapEntry(SortedArrayMap ownerMap, Map.Entry entry) {
        // The key is cast to Comparable, so an entry with any other key type throws
        // ClassCastException.
        this(ownerMap, (Comparable)entry.getKey(), entry.getValue());
    }

    public OwnedMapEntry(SortedArrayMap ownerMap, Comparable key, Object value) {
        this.owner = ownerMap;
        this.key = key;
        this.value = value;
    }

    public static boolean valuesEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    @Override
    public final int compareTo(Object other) {
        // Only another OwnedMapEntry can be compared; any other argument fails the cast.
        return ((Comparable)this.getKey()).compareTo((Comparable)((OwnedMapEntry)other).getKey());
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            if (OwnedMapEntry.valuesEqual(this.key, entry.getKey()) && OwnedMapEntry.valuesEqual(this.value, entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // The hash is the key hash XOR the value hash, with null counting as 0, matching equals; a
        // null key with a null value gives 0.
        int n = this.key == null ? 0 : ((Object)this.key).hashCode();
        if (this.value != null) {
            return n ^ this.value.hashCode();
        }
        return n ^ 0;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the assignment, so if it throws, the old value stays.
        SortedArrayMap.checkMutable(this.owner);
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        int n = String.valueOf(keyText).length();
        return new StringBuilder(n + 1 + String.valueOf(valueText).length()).append(keyText).append("=").append(valueText).toString();
    }
}
