/*
 * Parcelable creator that rebuilds PlaybackStateCompat.CustomAction objects through their Parcel
 * constructor and allocates arrays of the requested size when lists are unparcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class CustomActionCreator implements Parcelable.Creator<PlaybackStateCompat.CustomAction>
{
    public PlaybackStateCompat.CustomAction createFromParcel(Parcel parcel)
    {
        return new PlaybackStateCompat.CustomAction(parcel);
    }

    public PlaybackStateCompat.CustomAction[] newArray(int size)
    {
        return new PlaybackStateCompat.CustomAction[size];
    }
}
