/*
 * Decides whether ads should be blocked for the given context and version info. Config is
 * initialized before any flag is read. Blocking happens when the environment is unavailable, the
 * context is not eligible, or the client flag is on and versionInfo.d is set; otherwise it happens
 * only on sidewinder devices whose sidewinder flag is off.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.internal.ads.zzang;

public final class AdPolicy implements AdGate {
    public final Context context;

    public AdPolicy(Context context) {
        this.context = context;
    }

    @Override
    public final boolean shouldBlock(zzang versionInfo) {
        AdConfig.ensureInitialized();
        boolean eligible = ContextChecks.isEligible(this.context);
        boolean blockedForClient = AdConfig.getFlags().get(AdFlags.clientFlag).booleanValue() && versionInfo.d;
        if (!AdEnvironment.isAvailable(this.context, versionInfo.d) || !eligible || blockedForClient) {
            return true;
        }
        return DeviceProperties.isSidewinder(this.context) && !AdConfig.getFlags().get(AdFlags.sidewinderFlag).booleanValue();
    }
}
