// Stand-in for the mobile-ads SDK's mediation MediationBannerAdapter: a banner adapter of a mediated ad network.
package com.google.ads.mediation;

/**
 * Declares no methods; the SDK interface declares the banner request and view calls.
 */
public interface MediationBannerAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
}
