// Stand-in for Firebase Performance's bundled protobuf runtime Java type (obfuscated zzhx) of a field.
package com.google.android.gms.internal.firebase_perf;

public enum zzhx {
    MESSAGE
}
