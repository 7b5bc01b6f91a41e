// Stand-in for the mobile-ads SDK's MediationInterstitialAdapter: the interstitial adapter of a mediated ad network.
package com.google.android.gms.ads.mediation;

/**
 * Declares no methods; the SDK interface declares requestInterstitialAd and showInterstitial.
 */
public interface MediationInterstitialAdapter {
}
