/*
 * Parcelable creator that rebuilds HotelMedia objects through HotelMedia's Parcel constructor and
 * allocates typed arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.model.hoteldetail.HotelMedia;

public final class HotelMediaCreator implements Parcelable.Creator<HotelMedia> {
     @Override
     public HotelMedia createFromParcel(Parcel in) {
          return new HotelMedia(in);
     }

     @Override
     public HotelMedia[] newArray(int size) {
          // Every slot of the new array starts as null.
          return new HotelMedia[size];
     }
}
