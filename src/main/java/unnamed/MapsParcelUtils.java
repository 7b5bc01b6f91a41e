/*
 * Static helpers for writing values into Parcels sent over the maps binder interfaces; the class
 * holds no state.
 */
package unnamed;

import android.os.Parcel;

/**
 * Parcel helpers of the maps binder interfaces.
 */
public final class MapsParcelUtils {
    /**
     * A boolean goes over the binder as an int, 1 for true.
     */
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
