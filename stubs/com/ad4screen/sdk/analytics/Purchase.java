// Stand-in for the push/marketing SDK's analytics purchase com.ad4screen.sdk.analytics.Purchase.
package com.ad4screen.sdk.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Purchase implements Parcelable {

    private final String id;
    private final String currency;
    private final double totalPrice;

    public Purchase(String id, String currency, double totalPrice) {
        this.id = id;
        this.currency = currency;
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(currency);
        out.writeDouble(totalPrice);
    }
}
