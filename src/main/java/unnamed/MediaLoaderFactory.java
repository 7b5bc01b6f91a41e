/*
 * Creates AsyncLoader instances that, on the loader's background thread, gather a hotel's pictures
 * and then its videos into one new list. Each loader captures its context, hotel key and manager,
 * and builds a fresh list on every load. Companion.create and Creator.createLoader only forward to
 * newLoader.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.hoteldetail.media.HotelMediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the loaders of a hotel's media: its pictures followed by its videos. A hotel whose media
 * cannot be loaded gives an empty list.
 */
public final class MediaLoaderFactory {

    private MediaLoaderFactory() {
    }

    public static AsyncLoader<List<HotelMedia>> newLoader(Context context, String hotelKey, HotelMediaManager mediaManager) {
        return new AsyncLoader<List<HotelMedia>>(context) {
            @Override
            public List<HotelMedia> loadInBackground() {
                final List<HotelMedia> media = new ArrayList<>();
                // Both loads share one try block. If the video load fails, the pictures already
                // added are still returned; if the picture load fails, the videos are skipped. In
                // both cases the exception is logged as a warning and never rethrown, so the
                // result may be partial or empty.
                try {
                    media.addAll(mediaManager.loadPictures(hotelKey));
                    media.addAll(mediaManager.loadVideos(hotelKey));
                } catch (HotelMediaManager.HotelMediaManagerException e) {
                    DebugLog.logWarnThrowable("MediaLoaderFactory", e);
                }
                return media;
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public static AsyncLoader<List<HotelMedia>> create(Context context, String hotelKey, HotelMediaManager mediaManager) {
            return newLoader(context, hotelKey, mediaManager);
        }
    }

    public static final class Creator {
        private Creator() {
        }

        public static AsyncLoader<List<HotelMedia>> createLoader(Context context, String hotelKey, HotelMediaManager mediaManager) {
            return newLoader(context, hotelKey, mediaManager);
        }
    }
}
