/*
 * Any non-zero int reads as true, only 0 as false.
 */
package unnamed;

import android.os.Parcel;

/**
 * Reads a boolean written as an int.
 */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    public static boolean readValue(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
