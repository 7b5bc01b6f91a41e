// Stand-in for the mobile-ads SDK's AdOverlayInfoParcel: what an ad overlay shows.
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
