/*
 * Parcelable creator for com.ad4screen.sdk.t.a. It rebuilds instances through the two-argument
 * constructor with null as the second argument, and allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SdkParcelCreator implements Parcelable.Creator<com.ad4screen.sdk.t.a> {
	@Override
	public com.ad4screen.sdk.t.a createFromParcel(Parcel source) {
		return new com.ad4screen.sdk.t.a(source, null);
	}

	@Override
	public com.ad4screen.sdk.t.a[] newArray(int size) {
		return new com.ad4screen.sdk.t.a[size];
	}
}
