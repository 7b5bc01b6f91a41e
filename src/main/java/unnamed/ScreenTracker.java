/*
 * Builds one ScreenInfo during initialization. The host's info collector fills it first, then any
 * non-null name or version from the config overwrites that field. getTracker checks initialization
 * before returning it.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ScreenTracker extends InitializableBase {
    public final ScreenInfo tracker = new ScreenInfo();

    public ScreenTracker(ActivityContext activityContext) {
        super(activityContext);
    }

    @Override
    public final void onInitialize() {
        // Let the collector fill the info first, then apply configured values on top
        getHost().getInfoCollector().fill(this.tracker);
        ScreenData config = getConfig();
        String value = config.getName();
        // A null config value keeps whatever the collector filled in.
        if (value != null) {
            this.tracker.setName(value);
        }
        value = config.getVersion();
        if (value != null) {
            this.tracker.setVersion(value);
        }
    }

    public final ScreenInfo getTracker() {
        checkInitialized();
        return this.tracker;
    }
}
