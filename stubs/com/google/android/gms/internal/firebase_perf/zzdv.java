// Stand-in for Firebase Performance's bundled protobuf runtime literal ByteString (obfuscated zzdv): a ByteString over the given array.
package com.google.android.gms.internal.firebase_perf;

public final class zzdv extends zzdl {
    public zzdv(byte[] bytes) {
        super(bytes);
    }
}
