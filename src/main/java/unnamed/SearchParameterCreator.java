/*
 * The Parcelable creator for SearchParameter. It rebuilds an instance through the parcel
 * constructor and makes arrays of the requested size, filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.search.SearchParameter;

public final class SearchParameterCreator implements Parcelable.Creator<SearchParameter> {
    @Override
    public SearchParameter createFromParcel(Parcel _parcel) {
        return new SearchParameter(_parcel);
    }

    @Override
    public SearchParameter[] newArray(int i) {
        return new SearchParameter[i];
    }
}
