/*
 * Parcelable creator that rebuilds Fragment.SavedState from a parcel. The one-argument form passes
 * a null class loader, while the two-argument form passes the given loader through.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public final class FragmentSavedStateCreator implements Parcelable.ClassLoaderCreator<Fragment.SavedState>
{
    @Override
    public Fragment.SavedState[] newArray(final int n) {
        return new Fragment.SavedState[n];
    }
    
    @Override
    public Fragment.SavedState createFromParcel(final Parcel parcel) {
        return new Fragment.SavedState(parcel, null);
    }
    
    @Override
    public Fragment.SavedState createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        return new Fragment.SavedState(parcel, classLoader);
    }
}
