package unnamed;

import android.content.Context;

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
        show(zzzv.b(this.adWebView), this.overlayInfo, true);
    }

    /**
     * Shows the ad overlay in the given context. This app declares no ad overlay activity, so
     * the request is only logged.
     */
    public static void show(Context context, AdOverlayInfoParcel overlayInfo, boolean animate) {
        AdLog.log("Ad overlay not shown: no ad overlay activity in " + context.getPackageName());
    }
}
