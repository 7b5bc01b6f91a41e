// Stand-in for the mobile-ads SDK's MediationBannerAdapter: the banner adapter of a mediated ad network.
package com.google.android.gms.ads.mediation;

/**
 * Declares no methods; the SDK interface declares requestBannerAd and getBannerView.
 */
public interface MediationBannerAdapter {
}
