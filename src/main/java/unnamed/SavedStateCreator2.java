/*
 * Parcelable creator that rebuilds MultiSelectListPreference.SavedState objects from a parcel and
 * allocates typed arrays of them, as the Android parceling framework requires when restoring
 * preference state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.MultiSelectListPreference;

public final class SavedStateCreator2 implements Parcelable.Creator<MultiSelectListPreference.SavedState> {
   @Override
   public final MultiSelectListPreference.SavedState createFromParcel(Parcel source) {
      return new MultiSelectListPreference.SavedState(source);
   }

   @Override
   public final MultiSelectListPreference.SavedState[] newArray(int size) {
      return new MultiSelectListPreference.SavedState[size];
   }
}
