/*
 * Dependency injection factory for CrashWarningController. It holds one provider for each of the
 * four constructor arguments, and on every get it takes a value from each provider and builds a
 * new controller. create and newInstance are static entry points for wiring code that has either
 * the providers or the plain values.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the SOAP service client.
 */
public final class CrashWarningControllerFactory implements Factory<CrashWarningController> {
    public final Provider<DebugInfoReport> debugInfoReportProvider;
    public final Provider<GtmWarningReporter> warningReporterProvider;
    public final Provider<DevOptionsPreferences> devOptionsPreferencesProvider;
    public final Provider<Context> contextProvider;

    public CrashWarningControllerFactory(Provider<DebugInfoReport> debugInfoReportProvider, Provider<GtmWarningReporter> warningReporterProvider, Provider<DevOptionsPreferences> devOptionsPreferencesProvider, Provider<Context> contextProvider) {
        this.debugInfoReportProvider = debugInfoReportProvider;
        this.warningReporterProvider = warningReporterProvider;
        this.devOptionsPreferencesProvider = devOptionsPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static CrashWarningControllerFactory create(Provider<DebugInfoReport> debugInfoReportProvider, Provider<GtmWarningReporter> warningReporterProvider, Provider<DevOptionsPreferences> devOptionsPreferencesProvider, Provider<Context> contextProvider) {
        return new CrashWarningControllerFactory(debugInfoReportProvider, warningReporterProvider, devOptionsPreferencesProvider, contextProvider);
    }

    public static CrashWarningController newInstance(DebugInfoReport debugInfoReport, GtmWarningReporter warningReporter, DevOptionsPreferences devOptionsPreferences, Context context) {
        return new CrashWarningController(debugInfoReport, warningReporter, devOptionsPreferences, context);
    }

    @Override
    public CrashWarningController get() {
        // The providers are read in constructor order on every call and nothing is cached here, so
        // whether arguments are shared depends only on the providers given.
        return newInstance(debugInfoReportProvider.get(), warningReporterProvider.get(), devOptionsPreferencesProvider.get(), contextProvider.get());
    }
}
