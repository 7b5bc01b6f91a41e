/*
 * The writer puts 0 for null, or 1 followed by the object's fields written with flags 0; the
 * reader takes the flag and calls the creator only when it isn't 0. The flag is part of the data,
 * so both sides must use these methods as a pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes an object that may be null: a flag, then the object.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
