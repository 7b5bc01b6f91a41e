/*
 * Declares a configurable target typed on zzbt, with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzbt;

public final class PerfEventFactory implements ConfigurableTarget<zzbt> {
}
