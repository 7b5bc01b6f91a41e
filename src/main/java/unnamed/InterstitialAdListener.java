/*
 * Callback contract with six interstitial notifications. Each one receives the
 * MediationInterstitialAdapter it concerns, and only the load failure also carries an integer
 * error code.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Interstitial ad listener interface.
 */
public interface InterstitialAdListener {

  void onAdLoaded(MediationInterstitialAdapter ad);

  void onAdFailedToLoad(MediationInterstitialAdapter ad, int errorCode);

  void onAdOpened(MediationInterstitialAdapter ad);

  void onAdClosed(MediationInterstitialAdapter ad);

  void onAdLeftApplication(MediationInterstitialAdapter ad);

  void onAdClicked(MediationInterstitialAdapter ad);

}
