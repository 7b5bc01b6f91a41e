/*
 * Hands out a new Trace for the given name on every call. It also holds an on/off switch that
 * starts true; the switch is volatile, so a value set on one thread is seen by the others.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

/**
 * Performance monitoring: hands out traces and keeps whether collection is switched on. Traces
 * are kept in memory by the Trace stand-in; nothing is uploaded.
 */
public class FirebasePerformance implements PerformanceMonitor {
    public volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
