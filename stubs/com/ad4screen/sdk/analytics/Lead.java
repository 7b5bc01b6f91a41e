// Stand-in for the push/marketing SDK's analytics lead com.ad4screen.sdk.analytics.Lead: a label and a value.
package com.ad4screen.sdk.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Lead implements Parcelable {

    private final String label;
    private final String value;

    public Lead(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public Lead(Parcel in, ClassLoader loader) {
        this(in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(label);
        out.writeString(value);
    }
}
