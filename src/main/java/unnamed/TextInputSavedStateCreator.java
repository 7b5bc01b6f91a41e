/*
 * Recreates TextInputLayout.SavedState from a Parcel during Android state restoration and
 * allocates typed arrays of it. Restoring works with or without a class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputSavedStateCreator implements Parcelable.ClassLoaderCreator<TextInputLayout.SavedState> {
    @Override
    public TextInputLayout.SavedState[] newArray(int size) {
        return new TextInputLayout.SavedState[size];
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new TextInputLayout.SavedState(source, loader);
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel source) {
        // Without a class loader, null is passed on to the SavedState constructor.
        return new TextInputLayout.SavedState(source, null);
    }
}
