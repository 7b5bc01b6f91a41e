/*
 * Parcelable creator that rebuilds a SettingsChangeObserver from a Parcel through its two-argument
 * constructor, with null as the second argument. It also allocates arrays of the requested size,
 * whose slots start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.settings.SettingsChangeObserver;

public final class SettingsChangeObserverCreator implements Parcelable.Creator<SettingsChangeObserver> {
    @Override
    public SettingsChangeObserver createFromParcel(Parcel parcel) {
        return new SettingsChangeObserver(parcel, null);
    }

    @Override
    public SettingsChangeObserver[] newArray(int size) {
        return new SettingsChangeObserver[size];
    }
}
