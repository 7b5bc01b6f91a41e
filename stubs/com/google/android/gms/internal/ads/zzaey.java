// Stand-in for the mobile-ads SDK's ad request info parcel (obfuscated zzaey) as its creator reads it.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class zzaey implements Parcelable {
    public final Bundle a;
    public final zzang b;
    public final ApplicationInfo c;
    public final String d;
    public final List<String> e;
    public final PackageInfo f;
    public final String g;
    public final boolean h;
    public final String i;

    public zzaey(Bundle a, zzang b, ApplicationInfo c, String d, List<String> e, PackageInfo f, String g, boolean h, String i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(a);
        dest.writeTypedObject(b, flags);
        dest.writeTypedObject(c, flags);
        dest.writeString(d);
        dest.writeStringList(e);
        dest.writeTypedObject(f, flags);
        dest.writeString(g);
        dest.writeInt(h ? 1 : 0);
        dest.writeString(i);
    }

    public static final Creator<zzaey> CREATOR = new Creator<zzaey>() {
        @Override
        public zzaey createFromParcel(Parcel in) {
            Bundle a = in.readBundle(zzaey.class.getClassLoader());
            zzang b = in.readTypedObject(zzang.CREATOR);
            ApplicationInfo c = in.readTypedObject(ApplicationInfo.CREATOR);
            String d = in.readString();
            List<String> e = in.createStringArrayList();
            PackageInfo f = in.readTypedObject(PackageInfo.CREATOR);
            String g = in.readString();
            boolean h = in.readInt() != 0;
            String i = in.readString();
            return new zzaey(a, b, c, d, e, f, g, h, i);
        }

        @Override
        public zzaey[] newArray(int size) {
            return new zzaey[size];
        }
    };
}
