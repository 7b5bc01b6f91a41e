package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Methods to copy Parcelable objects
 */

public final class ParcelUtils2 {

    /**
     * Copies a Parcelable object
     *
     * @param source the Parcelable to copy
     * @return a new Parcelable instance that is a copy of the source parcelable
     */
    @SuppressLint("Recycle")
    public static final <T extends Parcelable> T deepCopy(T source) {
        Preconditions2.checkNotNullParameter(source, "$this$deepCopy");
        Parcel parcel = Parcel.obtain();

        Parcelable res;
        try {
            parcel.writeParcelable(source, 0);
            parcel.setDataPosition(0);
            res = parcel.readParcelable(source.getClass().getClassLoader());
            if (res == null) {
                Preconditions2.throwNpe();
            }

        } finally {
            parcel.recycle();
        }

        return (T) res;
    }

}
