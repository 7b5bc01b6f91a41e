/*
 * Any non-zero flag means an object follows, which the creator reads; for 0 nothing more is read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a parcelable that was written after an int flag: 0 means null.
 */
public final class ParcelReader {
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
