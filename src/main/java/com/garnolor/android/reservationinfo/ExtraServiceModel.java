/*
 * A parcelable value for one extra service, holding its icon resource, label, count and key, so
 * that lists of these can travel inside a Bundle. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, and unparcelling goes through CREATOR.
 */
package com.garnolor.android.reservationinfo;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ExtraServiceModelCreator;

public class ExtraServiceModel implements Parcelable {
    public static final Creator<ExtraServiceModel> CREATOR = new ExtraServiceModelCreator();
    /**
     * Defaults to 1 only for models made with the no-argument constructor; an unparcelled model
     * takes whatever count was written.
     */
    public int count = 1;
    public int iconResId;
    /**
     * ExtraServicesDialogFragment uses this as the row's view tag and as its map key, so a tap
     * reports this value.
     */
    public String key;
    public String label;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the read order in the Parcel constructor: icon, label, count, key.
        parcel.writeInt(this.iconResId);
        parcel.writeString(this.label);
        parcel.writeInt(this.count);
        parcel.writeString(this.key);
    }

    public ExtraServiceModel(Parcel parcel) {
        this.iconResId = parcel.readInt();
        this.label = parcel.readString();
        this.count = parcel.readInt();
        this.key = parcel.readString();
    }

    public ExtraServiceModel() {
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
