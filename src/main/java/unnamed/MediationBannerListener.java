/*
 * Receives life events of a mediated banner ad: loading, failure, app events, opening, closing,
 * leaving the app and clicks, each naming the MediationBannerAdapter that raised it.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, int i);

    void onAppEvent(MediationBannerAdapter mediationBannerAdapter, String str, String str2);

    void onAdOpened(MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(MediationBannerAdapter mediationBannerAdapter);

    void onAdLeftApplication(MediationBannerAdapter mediationBannerAdapter);

    void onAdClicked(MediationBannerAdapter mediationBannerAdapter);
}
