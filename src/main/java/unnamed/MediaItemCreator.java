/*
 * Parcelable creator that rebuilds a MediaBrowserCompat.MediaItem through its Parcel constructor
 * and allocates typed arrays for the Parcelable contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemCreator implements Parcelable.Creator<MediaBrowserCompat.MediaItem>
{
    @Override
    public MediaBrowserCompat.MediaItem createFromParcel(final Parcel parcel) {
        return new MediaBrowserCompat.MediaItem(parcel);
    }
    
    @Override
    public MediaBrowserCompat.MediaItem[] newArray(final int n) {
        // Every slot of the new array starts as null.
        return new MediaBrowserCompat.MediaItem[n];
    }
}
