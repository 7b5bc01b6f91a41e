// Stand-in for the push/marketing SDK's obfuscated static-list record com.ad4screen.sdk.service.b.j.q.e.
package com.ad4screen.sdk.service.b.j.q;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class e implements Parcelable {

    public static final Parcelable.Creator<e> CREATOR = new Parcelable.Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e(in);
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };

    private final String listId;
    private final Date expireAt;
    private String name;
    private String status;

    public e(String listId, Date expireAt) {
        this.listId = listId;
        this.expireAt = expireAt;
    }

    private e(Parcel in) {
        this.listId = in.readString();
        long expiry = in.readLong();
        this.expireAt = expiry < 0 ? null : new Date(expiry);
        this.name = in.readString();
        this.status = in.readString();
    }

    /** List id. */
    public String a() {
        return listId;
    }

    /** List name, known once the service has answered for the list. */
    public String b() {
        return name;
    }

    /** Expiry date. */
    public Date c() {
        return expireAt;
    }

    /** Subscription status as the service gave it ("OK" when subscribed). */
    public String d() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(listId);
        out.writeLong(expireAt == null ? -1 : expireAt.getTime());
        out.writeString(name);
        out.writeString(status);
    }
}
