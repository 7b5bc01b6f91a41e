/*
 * Builds each SavedState by passing the parcel and this creator to its constructor, and makes
 * arrays of the requested size for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.widget.SavedState;

/**
 * Recreates {@link SavedState} from a parcel.
 */
public class BundleSavedStateCreator implements Parcelable.Creator<SavedState> {

    public BundleSavedStateCreator() {
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, this);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
