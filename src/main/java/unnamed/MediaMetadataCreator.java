/*
 * Parcelable creator that rebuilds MediaMetadataCompat objects through the class's Parcel
 * constructor. It also allocates typed arrays for the Android parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

/**
 * Creates {@link MediaMetadataCompat} objects from parcels.
 */
public final class MediaMetadataCreator implements Parcelable.Creator<MediaMetadataCompat> {
    @Override
    public MediaMetadataCompat createFromParcel(Parcel in) {
        return new MediaMetadataCompat(in);
    }

    @Override
    public MediaMetadataCompat[] newArray(int size) {
        // The array's slots start null; the framework fills them.
        return new MediaMetadataCompat[size];
    }
}
