package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhz$zza;

/**
 * Declares the ConfigurableTarget contract for zzhz$zza.zza and adds no members of its own.
 */
public final class PerfTypeTarget implements ConfigurableTarget<zzhz$zza.zza> {}
