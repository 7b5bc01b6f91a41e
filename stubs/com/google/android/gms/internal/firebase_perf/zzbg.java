// Stand-in for Firebase Performance's Timer (obfuscated zzbg): a wall-clock start in microseconds and a monotonic reading taken with it.
package com.google.android.gms.internal.firebase_perf;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.concurrent.TimeUnit;

public final class zzbg implements Parcelable {
    private final long wallMicros;
    private final long monotonicMicros;

    public zzbg() {
        this.wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.monotonicMicros = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /** Reads a timer written by writeToParcel; the second argument is unused. */
    public zzbg(Parcel in, Object unused) {
        this.wallMicros = in.readLong();
        this.monotonicMicros = in.readLong();
    }

    /** The current wall-clock time in microseconds, measured from the start on the monotonic clock. */
    public long d() {
        return wallMicros + TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - monotonicMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(wallMicros);
        dest.writeLong(monotonicMicros);
    }

    public static final Creator<zzbg> CREATOR = new Creator<zzbg>() {
        @Override
        public zzbg createFromParcel(Parcel in) {
            return new zzbg(in, null);
        }

        @Override
        public zzbg[] newArray(int size) {
            return new zzbg[size];
        }
    };
}
