/*
 * Holds the context and media manager that loading a hotel's pictures needs. refresh clears the
 * manager's cached pictures while holding the manager's picturesLock, so the clearing can't
 * interleave with other code that synchronises on that lock.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.hoteldetail.media.HotelMediaManager;

/**
 * The media source of the hotel details loader: loads a hotel's pictures through the media
 * manager. refresh drops the pictures loaded so far, so the next load fetches them again.
 */
public class PriceSource {
    public final Context context;
    public final HotelMediaManager mediaManager;

    public PriceSource(Context context, HotelMediaManager mediaManager) {
        this.context = context;
        this.mediaManager = mediaManager;
    }

    public static void refresh(PriceSource source) {
        synchronized (source.mediaManager.picturesLock) {
            source.mediaManager.pictures = null;
        }
    }
}
