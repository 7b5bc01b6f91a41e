/*
 * Forwards every content change to its loader, passing selfChange through; onChange runs on the
 * given handler's thread, so the loader reacts there too.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Tells the hotel list's loader when the stored account data changes, so the search reloads.
 */
public class HotelAvailObserver extends ContentObserver {
    public final HotelAvailLoader loader;

    public HotelAvailObserver(HotelAvailLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        loader.onChanged(selfChange);
    }
}
