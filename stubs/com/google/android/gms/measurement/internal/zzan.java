// Stand-in for Play services' measurement event parcel (obfuscated zzan): an event as the measurement service logs it.
package com.google.android.gms.measurement.internal;

public final class zzan {
}
