// Stand-in for Play services' clearcut protobuf runtime message (obfuscated zzge$zzs, named as the code writes it) of a log event; zzb and zzc are its enums. None of their values is known here, so no number maps to one.
package com.google.android.gms.internal.clearcut;

public final class zzge$zzs {
    public int getSerializedSize() {
        // Always 0 here; a protobuf message returns its encoded byte length.
        return 0;
    }

    public enum zzb {
        ;

        /** The value with the given number; none is known, so always null. */
        public static <T> T a(int number) {
            return null;
        }
    }

    public enum zzc {
        ;

        /** The value with the given number; none is known, so always null. */
        public static <T> T a(int number) {
            return null;
        }
    }
}
