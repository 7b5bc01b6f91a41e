/*
 * Callback interface through which a MediationNativeAdapter reports load results, readiness with
 * its request, status changes, actions with or without a URL, and open, close, click and
 * impression events. Every method receives the adapter that raised the event.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeAdapterListener
{
	public void onAdLoaded(MediationNativeAdapter adapter);

	public void onAdFailedToLoad(MediationNativeAdapter adapter,
			int errorCode);

	void onAdReady(MediationNativeAdapter paramMediationNativeAdapter, RequestBase paramRequestBase);

	void onAdStatus(MediationNativeAdapter paramMediationNativeAdapter, AdStatus paramAdStatus);

	void onAdAction(MediationNativeAdapter paramMediationNativeAdapter, TextSource paramTextSource);

	void onAdActionWithUrl(MediationNativeAdapter paramMediationNativeAdapter, TextSource paramTextSource, String url);

	void onAdClosed(MediationNativeAdapter paramMediationNativeAdapter);
	void onAdOpened(MediationNativeAdapter paramMediationNativeAdapter);
	void onAdClicked(MediationNativeAdapter paramMediationNativeAdapter);
	void onAdImpression(MediationNativeAdapter paramMediationNativeAdapter);

}
