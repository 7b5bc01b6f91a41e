/*
 * createFromParcel passes the Parcel to the SearchParameterLanguage constructor, which must read
 * the fields in the order the object wrote them. newArray returns an array of the given size
 * filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.search.SearchParameterLanguage;

/**
 * Parcelable creator that rebuilds a SearchParameterLanguage from a Parcel and sizes arrays for
 * unparceling.
 */
public final class SearchParameterLanguageCreator
implements Parcelable.Creator<SearchParameterLanguage> {
    public SearchParameterLanguageCreator() {
    }

    @Override
    public SearchParameterLanguage createFromParcel(Parcel parcel) {
        return new SearchParameterLanguage(parcel);
    }

    @Override
    public SearchParameterLanguage[] newArray(int size) {
        return new SearchParameterLanguage[size];
    }
}
