/*
 * Restores the androidx base saved-state class from a parcel. Reading never builds a new object
 * and always hands back the single shared EMPTY_STATE instance, after checking that the parcel
 * holds no super state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Parcel creator that only accepts an empty super state and returns the shared empty {@link AbsSavedState}.
 */
public final class SavedStateCreator3 implements Parcelable.ClassLoaderCreator<AbsSavedState>
{
    @Override
    public AbsSavedState[] newArray(final int n) {
        return new AbsSavedState[n];
    }

    @Override
    public AbsSavedState createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        // A non-null parcelable here means real super state was written, which this creator cannot
        // represent, so it fails fast.
        if (parcel.readParcelable((ClassLoader)classLoader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(final Parcel parcel) {
        // The variant without a loader delegates with a null class loader.
        return createFromParcel(parcel, null);
    }
}
