/*
 * Rebuilds MediaSessionCompat.QueueItem objects from a Parcel and allocates arrays of them, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class QueueItemCreator implements Parcelable.Creator<MediaSessionCompat.QueueItem> {

  @Override
  public MediaSessionCompat.QueueItem createFromParcel(Parcel p) {
    return new MediaSessionCompat.QueueItem(p);
  }

  @Override
  public MediaSessionCompat.QueueItem[] newArray(int size) {
    // Slots start null for the caller to fill.
    return new MediaSessionCompat.QueueItem[size];
  }

}
