/*
 * Factory that asks the context provider for a context on each get and hands back the tracker for
 * it; create and newInstance are the static entry points for wiring code.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the app's campaign tracker.
 */
public final class CampaignTrackerFactory implements Factory<CampaignTracker> {
    public final Provider<Context> contextProvider;

    public CampaignTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CampaignTrackerFactory create(Provider<Context> contextProvider) {
        return new CampaignTrackerFactory(contextProvider);
    }

    /**
     * This class keeps no tracker of its own; which instance is returned is left to
     * CampaignTracker.getInstance.
     */
    public static CampaignTracker newInstance(Context context) {
        return CampaignTracker.getInstance(context);
    }

    @Override
    public CampaignTracker get() {
        return newInstance(contextProvider.get());
    }
}
