// Stand-in for Firebase Performance's perf event message (obfuscated zzbt).
package com.google.android.gms.internal.firebase_perf;

public final class zzbt {
}
