// Stand-in for the mobile-ads SDK's ad overlay event (obfuscated zzaig) that ad listeners receive.
package com.google.android.gms.internal.ads;

public final class zzaig {
}
