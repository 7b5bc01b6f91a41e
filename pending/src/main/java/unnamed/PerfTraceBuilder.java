/*
 * Empty implementation of ConfigurableTarget, typed on zzci.zzb, that adds no members.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzci;

public final class PerfTraceBuilder implements ConfigurableTarget<zzci.zzb> {}
