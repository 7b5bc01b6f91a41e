/*
 * readParcelable and readTyped do the same as createParcelable, writePrimitiveParcelable as
 * writeParcelable, and writeStrongBinder and writeInterface as writeStrongInterface. A reader must
 * match the writer's layout: createParcelable reads the flag that writeParcelable writes and, for
 * 0, nothing else.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the values of the binder calls: a parcelable goes as a presence flag (1 or 0)
 * and then its fields, an interface as its binder.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any non-zero int is true.
        return parcel.readInt() != 0;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 asks for a plain write of the object's fields.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writePrimitiveParcelable(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, so readStrongBinder on the other side
        // gives null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }
}
