// Stand-in for Firebase Performance's bundled protobuf runtime immutable map (obfuscated zzv).
package com.google.android.gms.internal.firebase_perf;

import java.util.AbstractMap;

public abstract class zzv<K, V> extends AbstractMap<K, V> {
}
