/*
 * Pairs a map field's key and value with the MapMetadata that holds their types and defaults. The
 * only way to build one is newDefaultInstance, which uses the defaults both for the metadata and
 * for the entry's own key and value.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhu;

/**
 * One entry of a map field as its message layout names it: key and value with their types.
 */
public final class MapEntry<K, V> {
    public final MapMetadata<K, V> metadata;
    public final K key;
    public final V value;

    /**
     * Private, so every entry made in this code comes from newDefaultInstance and holds the
     * default key and value.
     */
    private MapEntry(MapMetadata<K, V> metadata, K key, V value) {
        this.metadata = metadata;
        this.key = key;
        this.value = value;
    }

    /** The entry holding the default key and value, from which a map field's layout is read. */
    public static <K, V> MapEntry<K, V> newDefaultInstance(zzhu keyType, K defaultKey, zzhu valueType, V defaultValue) {
        return new MapEntry<>(new MapMetadata<>(keyType, defaultKey, valueType, defaultValue), defaultKey, defaultValue);
    }

    public MapMetadata<K, V> getMetadata() {
        return metadata;
    }
}
