/*
 * Runnable that shows the ad overlay described by the stored parcel. It uses the context reached
 * through the client's host manager and calls AdRuntime.overlayLauncher() first, ignoring its
 * result.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayOpener implements Runnable {
    public final AdOverlayClient client;
    public final AdOverlayInfoParcel overlayInfo;

    public AdOverlayOpener(AdOverlayClient client, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.client = client;
        this.overlayInfo = adOverlayInfoParcel;
    }

    @Override
    public final void run() {
        AdRuntime.overlayLauncher();
        AdOverlayLauncher.show(this.client.host.manager.context, this.overlayInfo, true);
    }
}
