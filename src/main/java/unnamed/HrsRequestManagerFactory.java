/*
 * Factory that hands out the manager returned by SyncRequestManager.getInstance for a context.
 * Unlike the other factories, it does not construct the manager itself.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the background request manager. The warning reporter is passed on as a provider, so
 * the manager resolves it only when it reports.
 */
public final class HrsRequestManagerFactory implements Factory<HrsRequestManager> {
    public final Provider<Context> contextProvider;
    /**
     * Kept as a Provider4 and never resolved here, so resolving the reporter is left to the
     * manager.
     */
    public final Provider4<GtmWarningReporter> warningReporterProvider;

    public HrsRequestManagerFactory(Provider<Context> contextProvider, Provider4<GtmWarningReporter> warningReporterProvider) {
        this.contextProvider = contextProvider;
        this.warningReporterProvider = warningReporterProvider;
    }

    public static HrsRequestManagerFactory create(Provider<Context> contextProvider, Provider4<GtmWarningReporter> warningReporterProvider) {
        return new HrsRequestManagerFactory(contextProvider, warningReporterProvider);
    }

    public static HrsRequestManager provideHrsRequestManager(Context context, Provider4<GtmWarningReporter> warningReporterProvider) {
        // Whether repeated calls return the same manager depends on
        // SyncRequestManager.getInstance.
        return SyncRequestManager.getInstance(context, warningReporterProvider);
    }

    @Override
    public HrsRequestManager get() {
        // Only the context is resolved on each call, and the reporter's provider is passed through
        // as it is.
        return provideHrsRequestManager(contextProvider.get(), warningReporterProvider);
    }
}
