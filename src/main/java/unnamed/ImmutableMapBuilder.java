/*
 * Builds a zzv map by collecting key-value pairs in one flat Object array. Each pair sits at slots
 * 2i and 2i+1, and size counts pairs, not slots. put and putAll grow the array through
 * ensureCapacity before writing, and build passes size and the array straight to zzz.a without
 * copying.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzv;
import com.google.android.gms.internal.firebase_perf.zzz;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ImmutableMapBuilder<K, V> {
    public Object[] entries;
    public int size;
    public boolean built;

    public ImmutableMapBuilder() {
        this(4);
    }

    public final void ensureCapacity(int minCapacity) {
        // Capacity is counted in pairs, so the slot count is doubled. For example, the default
        // builder holds 4 pairs in 8 slots, so the fifth put asks for 10 slots and the array is
        // regrown.
        int requiredLength = minCapacity << 1;
        if (requiredLength > this.entries.length) {
            this.entries = Arrays.copyOf(this.entries, CapacityUtil.computeNewCapacity(this.entries.length, requiredLength));
            this.built = false;
        }
    }

    public ImmutableMapBuilder(int initialCapacity) {
        this.entries = new Object[initialCapacity * 2];
        this.size = 0;
        this.built = false;
    }

    public final ImmutableMapBuilder<K, V> put(K key, V value) {
        ensureCapacity(this.size + 1);
        // The null check runs after any growth but before the writes, so a rejected pair leaves
        // size unchanged.
        Preconditions4.checkNotNullEntry(key, value);
        this.entries[this.size * 2] = key;
        this.entries[(this.size * 2) + 1] = value;
        this.size++;
        return this;
    }

    public final ImmutableMapBuilder<K, V> putAll(Iterable<? extends Map.Entry<? extends K, ? extends V>> iterable) {
        // A Collection pre-sizes the array once; other iterables grow as each put needs.
        if (iterable instanceof Collection) {
            ensureCapacity(this.size + ((Collection) iterable).size());
        }
        for (Map.Entry<? extends K, ? extends V> next : iterable) {
            put(next.getKey(), next.getValue());
        }
        return this;
    }

    public final zzv<K, V> build() {
        this.built = true;
        return zzz.a(this.size, this.entries);
    }
}
