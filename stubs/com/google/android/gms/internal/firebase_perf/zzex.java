// Stand-in for Firebase Performance's bundled protobuf runtime InvalidProtocolBufferException (obfuscated zzex): input that is not a valid message.
package com.google.android.gms.internal.firebase_perf;

import java.io.IOException;

public class zzex extends IOException {
    public zzex(String message) {
        super(message);
    }
}
