/*
 * Parcelable.Creator that rebuilds FilterSettings through its Parcel constructor. It also makes
 * FilterSettings arrays of the requested size, whose slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.components.filter.FilterSettings;

/**
 * Parcelable creator of the search filters.
 */
public final class FilterSettingsCreator implements Parcelable.Creator<FilterSettings> {
    @Override
    public FilterSettings createFromParcel(Parcel parcel) {
        return new FilterSettings(parcel);
    }

    @Override
    public FilterSettings[] newArray(int size) {
        return new FilterSettings[size];
    }
}
