/*
 * Lets the platform rebuild a CustomListPreference.SavedState from a Parcel, by handing the parcel
 * to its constructor, and allocate typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.settings.widget.CustomListPreference;

public final class ListStateCreator implements Parcelable.Creator<CustomListPreference.SavedState> {
    @Override
    public CustomListPreference.SavedState createFromParcel(Parcel in) {
        return new CustomListPreference.SavedState(in);
    }

    @Override
    public CustomListPreference.SavedState[] newArray(int size) {
        return new CustomListPreference.SavedState[size];
    }
}
