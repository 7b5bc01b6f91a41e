// Stand-in for Play services' tag manager container resource (obfuscated zzbk) that a container load delivers.
package com.google.android.gms.internal.gtm;

public final class zzbk {
}
