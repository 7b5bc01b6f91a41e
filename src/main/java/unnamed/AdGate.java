/*
 * A one-method policy that is checked against an ad SDK version info object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzang;

/**
 * Decides whether ads are blocked for an SDK version.
 */
public interface AdGate {
    boolean shouldBlock(zzang versionInfo);
}
