// Stand-in for Play services' measurement app metadata parcel (obfuscated zzm); a is the app's package name.
package com.google.android.gms.measurement.internal;

public final class zzm {
    public final String a;

    public zzm(String a) {
        this.a = a;
    }
}
