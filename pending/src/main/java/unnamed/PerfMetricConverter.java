/*
 * Marks a class as a ConfigurableTarget over zzci.zzd, adding no members.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzci;

public final class PerfMetricConverter
implements ConfigurableTarget<zzci.zzd> {
}
