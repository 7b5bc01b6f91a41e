/*
 * Parcelable creator for FragmentHolder.SavedState: createFromParcel leaves all reading to the
 * SavedState parcel constructor, and newArray returns an array of size empty slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.hoteldetail.FragmentHolder;

/**
 * Reads back the saved state of a {@link FragmentHolder}: the view's own state and the visibility
 * that the holder took over from its fragment.
 */
public class FragmentHolderSavedStateCreator implements Parcelable.Creator<FragmentHolder.SavedState> {

    @Override
    public FragmentHolder.SavedState createFromParcel(Parcel in) {
        return new FragmentHolder.SavedState(in);
    }

    @Override
    public FragmentHolder.SavedState[] newArray(int size) {
        return new FragmentHolder.SavedState[size];
    }
}
