/*
 * Parcelable creator that rebuilds PlaybackStateCompat objects from a Parcel and allocates arrays
 * of the requested size, with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateCreator implements Parcelable.Creator<PlaybackStateCompat> {
    @Override
    public PlaybackStateCompat createFromParcel(Parcel in) {
        return new PlaybackStateCompat(in);
    }

    @Override
    public PlaybackStateCompat[] newArray(int size) {
        return new PlaybackStateCompat[size];
    }
}
