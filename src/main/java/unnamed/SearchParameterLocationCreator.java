/*
 * Rebuilds SearchParameterLocation objects from a Parcel through their Parcel constructor and
 * creates arrays of them, as Android's Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.search.SearchParameterLocation;

public final class SearchParameterLocationCreator
implements Parcelable.Creator<SearchParameterLocation> {
    public SearchParameterLocationCreator() {
    }

    @Override
    public SearchParameterLocation createFromParcel(Parcel parcel) {
        return new SearchParameterLocation(parcel);
    }

    @Override
    public SearchParameterLocation[] newArray(int size) {
        // Elements start as null.
        return new SearchParameterLocation[size];
    }
}
