package unnamed;

import android.content.Context;

/**
 * The local broadcast manager under the name the app's own code uses: hands out the androidx one.
 */
public final class LocalBroadcastManager {

    private LocalBroadcastManager() {
    }

    public static androidx.localbroadcastmanager.content.LocalBroadcastManager getInstance(Context context) {
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public static androidx.localbroadcastmanager.content.LocalBroadcastManager a(Context context) {
        return getInstance(context);
    }
}
