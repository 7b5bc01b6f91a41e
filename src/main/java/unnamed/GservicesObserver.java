/*
 * Content observer for which every change, self-caused or not, clears the cached flag values, so
 * flags read fresh values on their next access.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the Gservices values; a change makes the flags read their values again.
 */
public final class GservicesObserver extends ContentObserver {
    public final GservicesLoader loader;

    public GservicesObserver(GservicesLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public final void onChange(boolean selfChange) {
        FlagValue.invalidateCaches();
    }
}
