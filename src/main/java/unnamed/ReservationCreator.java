/*
 * Recreates ParcelableBasicReservation objects from a Parcel. createFromParcel hands the parcel to
 * the model's constructor, and newArray allocates a typed array of null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.model.reservation.ParcelableBasicReservation;

public final class ReservationCreator implements Parcelable.Creator<ParcelableBasicReservation> {

    @Override
    public ParcelableBasicReservation createFromParcel(Parcel source) {
        return new ParcelableBasicReservation(source);
    }

    @Override
    public ParcelableBasicReservation[] newArray(int size) {
        return new ParcelableBasicReservation[size];
    }
}
