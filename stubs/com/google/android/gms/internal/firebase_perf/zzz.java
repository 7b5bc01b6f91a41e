// Stand-in for Firebase Performance's bundled protobuf runtime immutable map over an array of alternating keys and values (obfuscated zzz).
package com.google.android.gms.internal.firebase_perf;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class zzz<K, V> extends zzv<K, V> {
    private final Map<K, V> entries;

    @SuppressWarnings("unchecked")
    private zzz(int size, Object[] keysAndValues) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (int i = 0; i < size; i++) {
            map.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        this.entries = Collections.unmodifiableMap(map);
    }

    /** The map of the first size key/value pairs of the array. */
    public static <K, V> zzz<K, V> a(int size, Object[] keysAndValues) {
        return new zzz<K, V>(size, keysAndValues);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
