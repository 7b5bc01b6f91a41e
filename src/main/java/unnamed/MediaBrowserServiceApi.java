/*
 * Extends the shared result wrapper for lists of parcelled media items, so that a framework media
 * browser result can also carry result flags. The flags are written into the result by reflection
 * before the items are sent.
 */
package unnamed;

import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Results of the framework media browser service that also carry the result flags.
 */
public class MediaBrowserServiceApi {

    public static class ResultWrapper extends MediaBrowserServiceImpl.ResultWrapper<List<Parcel>> {

        public ResultWrapper(MediaBrowserService.Result result) {
            super(result);
        }

        /**
         * Sets the flags on the framework result, which keeps them in a hidden field, then sends
         * the parcelled items.
         */
        public void sendResult(List<Parcel> items, int flags) {
            // Any reflection failure, such as a missing field or denied access, is only logged.
            // The items are still sent, just without the flags.
            try {
                Field field = MediaBrowserService.Result.class.getDeclaredField("mFlags");
                field.setAccessible(true);
                field.setInt(result, flags);
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.w("MediaBrowserServiceApi", "Result flags not set", e);
            }
            result.sendResult(toMediaItems(items));
        }
    }
}
