/*
 * Parcelable creator that rebuilds ExtraServiceModel objects through the model's own Parcel
 * constructor. That constructor must read values in the order the model wrote them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.reservationinfo.ExtraServiceModel;

/**
 * Reads extra services back from a parcel.
 */
public final class ExtraServiceModelCreator implements Parcelable.Creator<ExtraServiceModel> {

    @Override
    public ExtraServiceModel createFromParcel(Parcel source) {
        return new ExtraServiceModel(source);
    }

    @Override
    public ExtraServiceModel[] newArray(int size) {
        // Only sizes the array; every slot starts as null for the framework to fill.
        return new ExtraServiceModel[size];
    }
}
