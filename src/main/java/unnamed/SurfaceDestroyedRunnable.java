/*
 * When run, passes the held object and the event name "surfaceDestroyed", with an empty argument
 * array, to zzapi.a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzapi;

public final class SurfaceDestroyedRunnable implements Runnable {
    public final zzapi webView;

    public SurfaceDestroyedRunnable(zzapi zzapi) {
        this.webView = zzapi;
    }

    @Override
    public final void run() {
        zzapi.a(this.webView, "surfaceDestroyed", new String[0]);
    }
}
