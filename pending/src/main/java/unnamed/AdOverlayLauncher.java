package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzzv;

public final class AdOverlayLauncher implements Runnable {
    public final zzzv adWebView;
    public final AdOverlayInfoParcel overlayInfo;

    public AdOverlayLauncher(zzzv adWebView, AdOverlayInfoParcel overlayInfo) {
        this.adWebView = adWebView;
        this.overlayInfo = overlayInfo;
    }

    @Override
    public final void run() {
        // Initialization runs on every call, always before the overlay is shown.
        AdServices.ensureInitialized();
        AdOverlayHelper.show(zzzv.b(this.adWebView), this.overlayInfo, true);
    }
}
