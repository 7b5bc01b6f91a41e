/*
 * Recreates zzbg objects from a parcel for Android's Parcelable machinery and supplies zzbg arrays
 * of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_perf.zzbg;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzbg[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzbg(parcel, null);
    }
}
