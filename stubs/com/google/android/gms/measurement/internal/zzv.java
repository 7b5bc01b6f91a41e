// Stand-in for Play services' measurement conditional user property parcel (obfuscated zzv); a is the app's package name.
package com.google.android.gms.measurement.internal;

public final class zzv {
    public final String a;

    public zzv(String a) {
        this.a = a;
    }
}
