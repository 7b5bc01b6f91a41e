// Stand-in for the push/marketing SDK's analytics cart com.ad4screen.sdk.analytics.Cart: an id and the item added.
package com.ad4screen.sdk.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Cart implements Parcelable {

    private final String id;
    private final Item item;

    public Cart(String id, Item item) {
        this.id = id;
        this.item = item;
    }

    public Cart(Parcel in, ClassLoader loader) {
        this.id = in.readString();
        this.item = in.readInt() != 0 ? new Item(in, loader) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(item != null ? 1 : 0);
        if (item != null) {
            item.writeToParcel(out, flags);
        }
    }
}
