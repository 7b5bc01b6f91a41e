/*
 * Immutable record of a map field's key and value types, as zzhu values, with their default
 * values; MapEntry.newDefaultInstance is where this code creates one.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhu;

/**
 * The key and value types of a map field and their defaults.
 */
public final class MapMetadata<K, V> {
    public final zzhu keyType;
    public final K defaultKey;
    public final zzhu valueType;
    public final V defaultValue;

    public MapMetadata(zzhu keyType, K defaultKey, zzhu valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
