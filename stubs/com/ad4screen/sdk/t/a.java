// Stand-in for the push/marketing SDK's obfuscated parcelable record com.ad4screen.sdk.t.a: a bundle of values.
package com.ad4screen.sdk.t;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable {

    public final Bundle values;

    public a(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    public a(Parcel in, ClassLoader loader) {
        Bundle read = in.readBundle(loader != null ? loader : a.class.getClassLoader());
        this.values = read == null ? new Bundle() : read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
