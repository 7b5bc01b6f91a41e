// Stand-in for Play services' clearcut protobuf runtime InvalidProtocolBufferException (obfuscated zzco): input that is not a valid message.
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

public class zzco extends IOException {
    public zzco(String message) {
        super(message);
    }

    /** The input ended inside a field. */
    public static zzco a() {
        // The protobuf runtime's message adds a second sentence on truncated input or an embedded
        // message misreporting its length.
        return new zzco("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** A field had a wire type that is not valid. */
    public static zzco c() {
        return new zzco("Protocol message tag had invalid wire type.");
    }
}
