// Stand-in for the mobile-ads SDK's ad response parcel (obfuscated zzaej): what an ad request returns, field by field as the ad code reads it.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class zzaej implements Parcelable {
    public int d;
    public String e;
    public List<String> g;
    public long h;
    public boolean i;
    public boolean j;
    public List<String> k;
    public long l;
    public List<String> m;
    public String o;
    public String p;
    public boolean u;
    public boolean D;
    public String E;
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean K;
    public List<String> O;
    public boolean S;
    public String U;
    public boolean V;
    public boolean W;
    public boolean X;

    public zzaej(int errorCode, long l) {
        this.d = errorCode;
        this.l = l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(d);
        dest.writeString(e);
        dest.writeStringList(g);
        dest.writeLong(h);
        dest.writeInt(i ? 1 : 0);
        dest.writeInt(j ? 1 : 0);
        dest.writeStringList(k);
        dest.writeLong(l);
        dest.writeStringList(m);
        dest.writeString(o);
        dest.writeString(p);
        dest.writeInt(u ? 1 : 0);
        dest.writeInt(D ? 1 : 0);
        dest.writeString(E);
        dest.writeInt(F ? 1 : 0);
        dest.writeInt(G ? 1 : 0);
        dest.writeInt(H ? 1 : 0);
        dest.writeInt(K ? 1 : 0);
        dest.writeStringList(O);
        dest.writeInt(S ? 1 : 0);
        dest.writeString(U);
        dest.writeInt(V ? 1 : 0);
        dest.writeInt(W ? 1 : 0);
        dest.writeInt(X ? 1 : 0);
    }

    public static final Creator<zzaej> CREATOR = new Creator<zzaej>() {
        @Override
        public zzaej createFromParcel(Parcel in) {
            int d = in.readInt();
            String e = in.readString();
            List<String> g = in.createStringArrayList();
            long h = in.readLong();
            boolean i = in.readInt() != 0;
            boolean j = in.readInt() != 0;
            List<String> k = in.createStringArrayList();
            long l = in.readLong();
            zzaej r = new zzaej(d, l);
            r.e = e;
            r.g = g;
            r.h = h;
            r.i = i;
            r.j = j;
            r.k = k;
            r.m = in.createStringArrayList();
            r.o = in.readString();
            r.p = in.readString();
            r.u = in.readInt() != 0;
            r.D = in.readInt() != 0;
            r.E = in.readString();
            r.F = in.readInt() != 0;
            r.G = in.readInt() != 0;
            r.H = in.readInt() != 0;
            r.K = in.readInt() != 0;
            r.O = in.createStringArrayList();
            r.S = in.readInt() != 0;
            r.U = in.readString();
            r.V = in.readInt() != 0;
            r.W = in.readInt() != 0;
            r.X = in.readInt() != 0;
            return r;
        }

        @Override
        public zzaej[] newArray(int size) {
            return new zzaej[size];
        }
    };
}
