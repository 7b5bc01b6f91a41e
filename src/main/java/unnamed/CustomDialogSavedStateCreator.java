/*
 * Rebuilds CustomDialogPreference.SavedState objects from a Parcel and allocates typed arrays of
 * them, as Parcelable.Creator requires when Android restores saved preference state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.settings.widget.CustomDialogPreference;

public final class CustomDialogSavedStateCreator implements Parcelable.Creator<CustomDialogPreference.SavedState> {
    @Override
    public CustomDialogPreference.SavedState createFromParcel(Parcel in) {
        return new CustomDialogPreference.SavedState(in);
    }

    @Override
    public CustomDialogPreference.SavedState[] newArray(int size) {
        return new CustomDialogPreference.SavedState[size];
    }
}
