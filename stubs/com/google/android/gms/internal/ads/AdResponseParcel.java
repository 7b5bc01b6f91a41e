// Stand-in for the mobile-ads SDK's AdResponseParcel: the result an ad info request delivers.
package com.google.android.gms.internal.ads;

public final class AdResponseParcel {
}
