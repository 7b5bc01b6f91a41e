/*
 * Parcelable creator that restores PhoneNumberView.SavedState from a Parcel, passing null as the
 * second constructor argument, and allocates arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.widget.PhoneNumberView;

public final class PhoneNumberSavedStateCreator implements Parcelable.Creator<PhoneNumberView.SavedState>
{
    @Override
    public PhoneNumberView.SavedState createFromParcel(Parcel source)
    {
        return new PhoneNumberView.SavedState(source, null);
    }

    @Override
    public PhoneNumberView.SavedState[] newArray(int size)
    {
        return new PhoneNumberView.SavedState[size];
    }
}
