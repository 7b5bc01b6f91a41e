// Stand-in for Play services' Clock: a source of wall, elapsed and thread time.
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();

    long currentThreadTimeMillis();
}
