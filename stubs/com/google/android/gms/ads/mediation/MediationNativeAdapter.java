// Stand-in for the mobile-ads SDK's MediationNativeAdapter: the native ad adapter of a mediated ad network.
package com.google.android.gms.ads.mediation;

/**
 * Declares no methods; the SDK interface declares requestNativeAd.
 */
public interface MediationNativeAdapter {
}
