/*
 * Rebuilds BottomNavigationView.SavedState from a parcel for the platform's Parcelable machinery.
 * The class-loader variant passes the given loader on, the plain variant passes null, and newArray
 * allocates an array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Creates {@link BottomNavigationView.SavedState} instances, passing the class loader on.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BottomNavigationView.SavedState> {

    @Override
    public BottomNavigationView.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new BottomNavigationView.SavedState(source, loader);
    }

    @Override
    public BottomNavigationView.SavedState createFromParcel(Parcel in) {
        return new BottomNavigationView.SavedState(in, null);
    }

    @Override
    public BottomNavigationView.SavedState[] newArray(int size) {
        return new BottomNavigationView.SavedState[size];
    }
}
