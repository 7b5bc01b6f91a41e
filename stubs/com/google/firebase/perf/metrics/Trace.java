// Stand-in for Firebase's performance Trace: records a named span's start and stop times and its attributes, in memory.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public final class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<String, String>();
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    /** Stops a started trace; a trace that never started stays unrecorded. */
    public synchronized void stop() {
        if (startMillis >= 0 && stopMillis < 0) {
            stopMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void putAttribute(String attribute, String value) {
        if (attribute != null && value != null) {
            // No limit on count or length here; the library ignores attributes beyond five per
            // trace or past its length limits.
            attributes.put(attribute, value);
        }
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<String, String>(attributes);
    }

    /** How long the trace ran, or -1 while it has not been started and stopped. */
    public synchronized long getDurationMillis() {
        return startMillis >= 0 && stopMillis >= 0 ? stopMillis - startMillis : -1;
    }
}
