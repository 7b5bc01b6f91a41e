// Stand-in for androidx.preference.MultiSelectListPreference (AndroidX preference): only its saved state,
// the set of chosen values, which the bundled code rebuilds from parcels.
package androidx.preference;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MultiSelectListPreference extends Preference {
    /**
     * Only the common preference attributes are read, with preferenceStyle as default style, so
     * entries, entry values and a default set are ignored; AndroidX reads those and uses the
     * dialog preference style.
     */
    public MultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chosen values, kept across a recreation. */
    public static class SavedState extends BaseSavedState {
        Set<String> values;

        public SavedState(Parcel source) {
            super(source);
            int size = source.readInt();
            values = new HashSet<>();
            String[] strings = new String[size];
            source.readStringArray(strings);
            Collections.addAll(values, strings);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(values.size());
            dest.writeStringArray(values.toArray(new String[0]));
        }
    }
}
