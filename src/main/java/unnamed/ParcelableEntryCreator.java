/*
 * A Parcelable creator that rebuilds c instances by passing the parcel, with a null second
 * argument, to their constructor, and that allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntryCreator implements Parcelable.Creator<com.ad4screen.sdk.t.c> {
   @Override
   public com.ad4screen.sdk.t.c createFromParcel(Parcel parcel) {
      return new com.ad4screen.sdk.t.c(parcel, null);
   }

   @Override
   public com.ad4screen.sdk.t.c[] newArray(int size) {
      return new com.ad4screen.sdk.t.c[size];
   }
}
