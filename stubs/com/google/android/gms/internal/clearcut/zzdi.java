// Stand-in for Play services' clearcut protobuf runtime MapFieldLite (obfuscated zzdi): the map of a map field, mutable until made immutable.
package com.google.android.gms.internal.clearcut;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzdi<K, V> extends LinkedHashMap<K, V> {
    private static final zzdi<Object, Object> EMPTY = new zzdi<Object, Object>();

    static {
        EMPTY.f();
    }

    private boolean mutable = true;

    public zzdi() {
    }

    private zzdi(Map<K, V> map) {
        super(map);
    }

    /** The shared empty, immutable map. */
    @SuppressWarnings("unchecked")
    public static <K, V> zzdi<K, V> b() {
        return (zzdi<K, V>) EMPTY;
    }

    /** Whether the map may still change. */
    public boolean a() {
        return mutable;
    }

    /** Makes the map immutable. */
    public void f() {
        mutable = false;
    }

    /** A mutable copy of the map. */
    public zzdi<K, V> c() {
        return isEmpty() ? new zzdi<K, V>() : new zzdi<K, V>(this);
    }

    /** Adds the other map's entries. */
    public void a(zzdi<K, V> other) {
        checkMutable();
        if (!other.isEmpty()) {
            super.putAll(other);
        }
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
