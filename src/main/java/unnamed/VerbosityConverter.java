/*
 * Maps an Integer to a zzcv through zzcv.a, using SESSION_VERBOSITY_NONE whenever that lookup
 * returns null.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzcv;

public final class VerbosityConverter implements Converter2 {
  @Override
  public final Object convert(Object from) {
    zzcv verbosity = zzcv.a((Integer) from);
    return verbosity != null ? verbosity : zzcv.SESSION_VERBOSITY_NONE;
  }
}
