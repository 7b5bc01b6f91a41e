// Stand-in for the push/marketing SDK's obfuscated inbox message record com.ad4screen.sdk.t.c.
package com.ad4screen.sdk.t;

import android.os.Parcel;
import android.os.Parcelable;

public class c implements Parcelable {

    /** Kind of a message's content or action. */
    public enum b {
        Text, Url, Web
    }

    /** Message id. */
    public String a;
    /** Content type. */
    public b j;
    /** Read. */
    public boolean l;
    /** Archived. */
    public boolean m;
    /** Displayed. */
    public boolean n;
    /** Changed locally since the last sync. */
    public boolean p;
    /** Id the message's display and click broadcasts carry. */
    public String s;
    /** Target of the message's action (url or app link). */
    public String e;
    /** Parameters of the message's action. */
    public String b_3;

    public c(Parcel in, ClassLoader loader) {
        this.a = in.readString();
        String type = in.readString();
        this.j = type == null ? null : b.valueOf(type);
        this.l = in.readInt() != 0;
        this.m = in.readInt() != 0;
        this.n = in.readInt() != 0;
        this.p = in.readInt() != 0;
        this.s = in.readString();
        this.e = in.readString();
        this.b_3 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(j == null ? null : j.name());
        out.writeInt(l ? 1 : 0);
        out.writeInt(m ? 1 : 0);
        out.writeInt(n ? 1 : 0);
        out.writeInt(p ? 1 : 0);
        out.writeString(s);
        out.writeString(e);
        out.writeString(b_3);
    }
}
