/*
 * Returns a Firebase Performance Trace for the given name.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

/**
 * Starts named performance traces.
 */
public interface PerformanceMonitor {
    Trace newTrace(String traceName);
}
