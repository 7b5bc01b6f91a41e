// Stand-in for Firebase Performance's bundled protobuf runtime wire field type (obfuscated zzhu) of map entries.
package com.google.android.gms.internal.firebase_perf;

public enum zzhu {
    INT64,
    STRING
}
