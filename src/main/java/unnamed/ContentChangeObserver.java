/*
 * Content observer that refreshes a RecentFavoritesCache from its database whenever the observed
 * content changes.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final RecentFavoritesCache cache;

    public ContentChangeObserver(RecentFavoritesCache cache, Handler handler) {
        // The handler decides which thread receives onChange.
        super(handler);
        this.cache = cache;
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        cache.syncWithDb();
    }
}
