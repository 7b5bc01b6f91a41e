/*
 * Factory for HrsRequestExecutor. It keeps five providers, and each get() resolves all of them and
 * passes the results to a new executor in constructor order. So no executor is shared between
 * calls, and any dependency it shares is shared only through its provider's scope.
 */
package unnamed;

/**
 * Builds the SOAP request executor.
 */
public final class HrsRequestExecutorFactory implements Factory<HrsRequestExecutor> {
    /**
     * The five provider fields follow the order of newInstance's parameters. This one feeds the
     * first parameter, a CrashWarningController.
     */
    public final Provider<CrashWarningController> serviceClientProvider;
    public final Provider<RequestDecorator> requestDecoratorProvider;
    public final Provider<PartnerInstallManager> partnerInstallManagerProvider;
    public final Provider<GtmWarningReporter> warningReporterProvider;
    public final Provider<ActivityTracker> activityTrackerProvider;

    public HrsRequestExecutorFactory(Provider<CrashWarningController> serviceClientProvider, Provider<RequestDecorator> requestDecoratorProvider, Provider<PartnerInstallManager> partnerInstallManagerProvider, Provider<GtmWarningReporter> warningReporterProvider, Provider<ActivityTracker> activityTrackerProvider) {
        this.serviceClientProvider = serviceClientProvider;
        this.requestDecoratorProvider = requestDecoratorProvider;
        this.partnerInstallManagerProvider = partnerInstallManagerProvider;
        this.warningReporterProvider = warningReporterProvider;
        this.activityTrackerProvider = activityTrackerProvider;
    }

    /**
     * Only stores the providers, and nothing is resolved until get().
     */
    public static HrsRequestExecutorFactory create(Provider<CrashWarningController> serviceClientProvider, Provider<RequestDecorator> requestDecoratorProvider, Provider<PartnerInstallManager> partnerInstallManagerProvider, Provider<GtmWarningReporter> warningReporterProvider, Provider<ActivityTracker> activityTrackerProvider) {
        return new HrsRequestExecutorFactory(serviceClientProvider, requestDecoratorProvider, partnerInstallManagerProvider, warningReporterProvider, activityTrackerProvider);
    }

    /**
     * Builds an executor from dependencies that are already resolved, and get() goes through here
     * too.
     */
    public static HrsRequestExecutor newInstance(CrashWarningController serviceClient, RequestDecorator requestDecorator, PartnerInstallManager partnerInstallManager, GtmWarningReporter warningReporter, ActivityTracker activityTracker) {
        return new HrsRequestExecutor(serviceClient, requestDecorator, partnerInstallManager, warningReporter, activityTracker);
    }

    @Override
    public HrsRequestExecutor get() {
        // Every provider is asked anew on each call, in the order the constructor takes the
        // values.
        return newInstance(serviceClientProvider.get(), requestDecoratorProvider.get(), partnerInstallManagerProvider.get(), warningReporterProvider.get(), activityTrackerProvider.get());
    }
}
