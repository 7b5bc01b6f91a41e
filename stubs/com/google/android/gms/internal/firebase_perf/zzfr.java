// Stand-in for Firebase Performance's bundled protobuf runtime MapFieldLite (obfuscated zzfr): the map of a map field, mutable until made immutable.
package com.google.android.gms.internal.firebase_perf;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzfr<K, V> extends LinkedHashMap<K, V> {
    private static final zzfr<Object, Object> EMPTY = new zzfr<Object, Object>();

    static {
        EMPTY.mutable = false;
    }

    private boolean mutable = true;

    public zzfr() {
    }

    private zzfr(Map<K, V> map) {
        super(map);
    }

    /** The shared empty, immutable map. */
    @SuppressWarnings("unchecked")
    public static <K, V> zzfr<K, V> c() {
        return (zzfr<K, V>) EMPTY;
    }

    /** Whether the map may still change. */
    public boolean a() {
        return mutable;
    }

    /** A mutable copy of the map. */
    public zzfr<K, V> e() {
        return isEmpty() ? new zzfr<K, V>() : new zzfr<K, V>(this);
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
