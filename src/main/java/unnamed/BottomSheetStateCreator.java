/*
 * Rebuilds BottomSheetBehavior.SavedState objects from a Parcel for Android's Parcelable
 * machinery, passing on the class loader when the framework supplies one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCreator
        implements Parcelable.ClassLoaderCreator<BottomSheetBehavior.SavedState> {
    @Override
    public BottomSheetBehavior.SavedState[] newArray(int size) {
        return new BottomSheetBehavior.SavedState[size];
    }

    @Override
    public BottomSheetBehavior.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new BottomSheetBehavior.SavedState(source, loader);
    }

    @Override
    public BottomSheetBehavior.SavedState createFromParcel(Parcel source) {
        // When no loader is given, null is passed to the SavedState constructor.
        return new BottomSheetBehavior.SavedState(source, null);
    }
}
