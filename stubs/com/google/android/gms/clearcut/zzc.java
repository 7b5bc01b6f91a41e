// Stand-in for Play services' clearcut log event parcel (obfuscated zzc) that a logger callback receives.
package com.google.android.gms.clearcut;

public final class zzc {
}
