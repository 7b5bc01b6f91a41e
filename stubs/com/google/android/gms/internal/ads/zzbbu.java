// Stand-in for the mobile-ads SDK's invalid protocol buffer exception (obfuscated zzbbu) of its bundled protobuf runtime.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzbbu extends IOException {
    public zzbbu(String message) {
        super(message);
    }
}
