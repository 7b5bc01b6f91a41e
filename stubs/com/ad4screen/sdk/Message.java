// Stand-in for the push/marketing SDK's inbox message com.ad4screen.sdk.Message, a view of the internal record.
package com.ad4screen.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.t.c;

public class Message implements Parcelable {

    public static class Button implements Parcelable {

        private final String id;
        private final String title;

        public Button(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public Button(Parcel in, ClassLoader loader) {
            this(in.readString(), in.readString());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(id);
            out.writeString(title);
        }
    }

    private final c record;

    public Message(c record) {
        this.record = record;
    }

    public Message(Parcel in, ClassLoader loader) {
        this.record = new c(in, loader);
    }

    public boolean isDisplayed() {
        return record.n;
    }

    public boolean isRead() {
        return record.l;
    }

    public boolean isArchived() {
        return record.m;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        record.writeToParcel(out, flags);
    }
}
