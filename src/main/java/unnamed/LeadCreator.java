/*
 * Parcelable creator that rebuilds a Lead from a parcel through its two-argument constructor with
 * null as the second argument, and allocates Lead arrays for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.analytics.Lead;

public final class LeadCreator implements Parcelable.Creator<Lead> {
    @Override
    public Lead createFromParcel(Parcel source) {
        return new Lead(source, null);
    }

    @Override
    public Lead[] newArray(int size) {
        return new Lead[size];
    }
}
