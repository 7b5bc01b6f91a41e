/*
 * Accumulates non-null key and provider pairs in insertion order and hands out a read-only view of
 * them.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the entries of a map from keys to providers; build() returns it unmodifiable.
 */
public final class ProviderMapBuilder<K, V> {
    public final LinkedHashMap<K, Provider2<V>> map;

    public ProviderMapBuilder(int size) {
        // Sized so the expected entries fit under the default load factor: size 3 gives 3*4/3+1 =
        // 5, and a size of 0 or less is treated as 1.
        this.map = new LinkedHashMap<>(Math.max(size, 1) * 4 / 3 + 1);
    }

    public static <K, V> ProviderMapBuilder<K, V> newMapBuilder(int size) {
        return new ProviderMapBuilder<>(size);
    }

    public ProviderMapBuilder<K, V> put(K key, Provider2<V> provider) {
        Preconditions3.checkNotNull(key, "key");
        Preconditions3.checkNotNull(provider, "provider");
        // A repeated key replaces the earlier provider but keeps its original position.
        map.put(key, provider);
        return this;
    }

    public Map<K, Provider2<V>> build() {
        // A view, not a copy: later put calls still show through it.
        return Collections.unmodifiableMap(map);
    }
}
