// Stand-in for Firebase Performance's session verbosity enum (obfuscated zzcv); a(n) is the value numbered n.
package com.google.android.gms.internal.firebase_perf;

public enum zzcv {
    SESSION_VERBOSITY_NONE(0);

    private final int number;

    zzcv(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The value with the given number, or null. */
    public static zzcv a(int number) {
        for (zzcv value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
