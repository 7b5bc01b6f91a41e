// Stand-in for the push/marketing SDK's analytics cart item com.ad4screen.sdk.analytics.Item.
package com.ad4screen.sdk.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {

    private final String id;
    private final String label;

    public Item(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public Item(Parcel in, ClassLoader loader) {
        this(in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(label);
    }
}
