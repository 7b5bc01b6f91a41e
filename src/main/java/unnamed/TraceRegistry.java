/*
 * Keeps started performance traces by name, so one place can start a trace and another can look it
 * up and stop it. startTrace creates the Trace through PerformanceMonitor, stores it under its
 * name and starts it. getTrace must come before stopTrace, which removes the name and stops only
 * the Trace passed in.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Traces registry to start and stop traces given a key
 */
public final class TraceRegistry {
    public static final Companion Companion = new Companion(null);

    public final PerformanceMonitor firebasePerformance;
    public final HashMap<String, Trace> traces;

    /**
     * Creates a new [TraceRegistry] object
     * @param firebasePerformance a Firebase performance instance to start new traces
     */
    public TraceRegistry(PerformanceMonitor firebasePerformance) {
        Preconditions2.checkParameterIsNotNull(firebasePerformance, "firebasePerformance");
        this.firebasePerformance = firebasePerformance;
        this.traces = new HashMap<String, Trace>();
    }

    public final void stopTrace(String traceName, Trace trace) {
        Preconditions2.checkParameterIsNotNull(traceName, "traceName");
        this.traces.remove(traceName);
        // A null trace is allowed; the name is still removed.
        if (trace != null) {
            trace.stop();
        }
    }

    public final void startTrace(String traceName) {
        Preconditions2.checkParameterIsNotNull(traceName, "traceName");
        Trace trace = this.firebasePerformance.newTrace(traceName);
        Preconditions2.checkExpressionValueIsNotNull(trace, "firebasePerformance.newTrace(traceName)");
        // An earlier trace under the same name is dropped from the map without being stopped.
        this.traces.put(traceName, trace);
        trace.start();
    }

    public final Trace getTrace(String traceName) {
        Preconditions2.checkParameterIsNotNull(traceName, "traceName");
        return this.traces.get(traceName);
    }

    /**
     * Empty holder reached through the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
