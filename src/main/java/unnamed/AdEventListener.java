/*
 * Declares the callbacks an ad listener receives: ad lifecycle events (click, close, failure,
 * impression, load, open), a raw event object, start, pause, stop and completion changes,
 * key/value pairs, and version data with a host id.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaig;

public interface AdEventListener extends kfa {

    void onAdClicked();

    void onAdClosed();

    void onAdFailed();

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();

    void onAdEvent(zzaig event);

    void handleStart();

    void handleClose();

    void handleStop();

    void handlePause();

    void handleDetach();

    void handleFinish();

    void handleCompletion();

    void handleKeyValue(String key, String value);

    void handleData(VersionInfo version, String hostId);
}
