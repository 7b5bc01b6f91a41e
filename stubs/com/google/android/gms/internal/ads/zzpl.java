// Stand-in for the mobile-ads SDK's ad listener (obfuscated zzpl) of a native ad loader.
package com.google.android.gms.internal.ads;

public interface zzpl {
}
