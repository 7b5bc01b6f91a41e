/*
 * Checks availability on every call, through a PackageContext wrapping the stored context, so the
 * answer follows changes to the device after construction.
 */
package unnamed;

import android.content.Context;

/**
 * Whether the device can show maps: the map service needs Google Play services.
 */
public class FeatureFlags4 {

    public final Context context;

    public FeatureFlags4(Context context) {
        this.context = context;
    }

    public boolean isMapEnabled() {
        return CommonUtils.isPlayServicesAvailable(new PackageContext(context));
    }
}
