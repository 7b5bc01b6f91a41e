/*
 * Class with no members of its own that implements TypeMapping for zzby.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzby;

public final class TraceEventFactory implements TypeMapping<zzby> {
}
