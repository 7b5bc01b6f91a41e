// Stand-in for Play services' clearcut log event (obfuscated zze) that a clearcut client writes.
package com.google.android.gms.clearcut;

public final class zze {
}
