// Stand-in for androidx.customview.view.AbsSavedState (AndroidX customview): the base of a view's saved state, which keeps its superclass's state.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public static final AbsSavedState EMPTY_STATE = new AbsSavedState() {
    };

    public final Parcelable superState;

    /**
     * Public here and leaves superState null, while in AndroidX this constructor is private and
     * only EMPTY_STATE has a null superState.
     */
    public AbsSavedState() {
        superState = null;
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        superState = state != null ? state : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
