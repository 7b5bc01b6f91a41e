// Stand-in for the mobile-ads SDK's metadata listener (obfuscated zzahk) of an ad controller.
package com.google.android.gms.internal.ads;

public interface zzahk {
}
