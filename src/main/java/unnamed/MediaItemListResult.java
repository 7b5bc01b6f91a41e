/*
 * Once the media browser service sends its item list, this result flattens each MediaItem into its
 * own Parcel and hands the list, with the result flags, to the wrapped callback.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaItemListResult extends MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
{
    public final MediaBrowserServiceCompat.ServiceImpl result;
    public final MediaBrowserServiceApi.ResultWrapper resultCallback;
    
    public MediaItemListResult(final MediaBrowserServiceCompat.ServiceImpl result, final Object o, final MediaBrowserServiceApi.ResultWrapper resultCallback) {
        super(o);
        this.result = result;
        this.resultCallback = resultCallback;
    }
    
    @Override
    public void onResultSent(final List<MediaBrowserCompat.MediaItem> list) {
        List<Parcel> list2 = null;
        // A null list is forwarded as null, not as an empty list.
        if (list != null) {
            list2 = new ArrayList<Parcel>();
            for (final MediaBrowserCompat.MediaItem mediaItem : list) {
                // Parcels are taken from the pool and are not recycled in this method.
                final Parcel obtain = Parcel.obtain();
                mediaItem.writeToParcel(obtain, 0);
                list2.add(obtain);
            }
        }
        this.resultCallback.sendResult(list2, this.getFlags());
    }
}
