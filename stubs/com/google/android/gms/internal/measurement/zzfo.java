// Stand-in for Play services' measurement protobuf runtime InvalidProtocolBufferException (obfuscated zzfo): input that is not a valid message.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzfo extends IOException {
    public zzfo(String message) {
        super(message);
    }

    /** The input ended inside a field. */
    public static zzfo a() {
        // The protobuf runtime's message adds a second sentence on truncated input or an embedded
        // message misreporting its length.
        return new zzfo("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** A length was negative. */
    public static zzfo b() {
        return new zzfo("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /** A tag was zero or otherwise invalid. */
    public static zzfo c() {
        return new zzfo("Protocol message contained an invalid tag (zero).");
    }

    /** A group did not end with its end tag. */
    public static zzfo e() {
        return new zzfo("Failed to parse the message.");
    }

    /** A string was not valid UTF-8. */
    public static zzfo f() {
        return new zzfo("Protocol message had invalid UTF-8.");
    }
}
