/*
 * Parcelable creator that rebuilds AppBarLayout.BaseBehavior.SavedState from a parcel, with or
 * without a class loader, and makes arrays of it for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.appbar.AppBarLayout;

public final class BaseBehaviorSavedStateCreator implements Parcelable.ClassLoaderCreator<AppBarLayout.BaseBehavior.SavedState> {

    @Override
    public AppBarLayout.BaseBehavior.SavedState[] newArray(int i) {
        return new AppBarLayout.BaseBehavior.SavedState[i];
    }

    @Override
    public AppBarLayout.BaseBehavior.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new AppBarLayout.BaseBehavior.SavedState(parcel, loader);
    }

    @Override
    public AppBarLayout.BaseBehavior.SavedState createFromParcel(Parcel parcel) {
        // When no loader is given, null is passed on to the SavedState constructor.
        return new AppBarLayout.BaseBehavior.SavedState(parcel, null);
    }
}
