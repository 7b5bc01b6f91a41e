/*
 * Creates a GtmWarningReporter from three providers, asking each for its value on every get(), so
 * each reporter receives whatever the providers hand out at that moment. create and the
 * constructor are interchangeable, and newInstance builds a reporter from ready values without any
 * providers.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a new warning reporter on each get().
 */
public final class GtmWarningReporterFactory implements Factory<GtmWarningReporter> {
    public final Provider<GtmTrackingService> gtmTrackingServiceProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ObservableState> observableStateProvider;

    public GtmWarningReporterFactory(Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<Context> contextProvider, Provider<ObservableState> observableStateProvider) {
        this.gtmTrackingServiceProvider = gtmTrackingServiceProvider;
        this.contextProvider = contextProvider;
        this.observableStateProvider = observableStateProvider;
    }

    public static GtmWarningReporterFactory create(Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<Context> contextProvider, Provider<ObservableState> observableStateProvider) {
        return new GtmWarningReporterFactory(gtmTrackingServiceProvider, contextProvider, observableStateProvider);
    }

    public static GtmWarningReporter newInstance(GtmTrackingService gtmTrackingService, Context context, ObservableState observableState) {
        return new GtmWarningReporter(gtmTrackingService, context, observableState);
    }

    @Override
    public GtmWarningReporter get() {
        // Providers are read in constructor-argument order: tracking service, context, then
        // observable state. Nothing is cached, so two get() calls build two reporters.
        return newInstance(gtmTrackingServiceProvider.get(), contextProvider.get(), observableStateProvider.get());
    }
}
