/*
 * Declares a final class with no members that implements ConfigurableTarget for zzcv.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzcv;

public final class PerfConverter implements ConfigurableTarget<zzcv> {}
