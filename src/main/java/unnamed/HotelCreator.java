/*
 * Parcelable creator: a hotel is rebuilt through ParcelableHotel's parcel constructor, and
 * newArray gives an array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.model.ParcelableHotel;

/**
 * Reads a ParcelableHotel back from a parcel.
 */
public final class HotelCreator implements Parcelable.Creator<ParcelableHotel> {

    @Override
    public ParcelableHotel createFromParcel(Parcel in) {
        return new ParcelableHotel(in);
    }

    @Override
    public ParcelableHotel[] newArray(int size) {
        return new ParcelableHotel[size];
    }
}
