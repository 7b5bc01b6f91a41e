package unnamed;

import com.google.android.gms.internal.ads.zzaig;

/**
 * Ad lifecycle callbacks. onAdEvent passes the event object through unchanged.
 */
public interface AdEventListener {

    void onAdClicked();

    void onAdClosed();

    void onAdFailed();

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();

    void onAdEvent(zzaig event);
}
