// Stand-in for Play services' tag manager function call keys (obfuscated zzb): the names of a call's first two arguments.
package com.google.android.gms.internal.gtm;

public enum zzb {
    ARG0("arg0"),
    ARG1("arg1");

    private final String key;

    zzb(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
