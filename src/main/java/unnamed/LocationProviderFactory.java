/*
 * Builds LocationProvider instances from three injected providers. get() resolves the permission
 * checker, context and warning reporter at the moment it is called and passes them to newInstance,
 * so each call produces a new LocationProvider. The static create and newInstance methods let
 * callers build the factory or the product directly without a provider.
 */
package unnamed;

import android.content.Context;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  public final Provider4<PermissionChecker2> repositoryProvider;

  public final Provider4<Context> contextProvider;

  public final Provider4<GtmWarningReporter> warningReporterProvider;

  public LocationProviderFactory(Provider4<PermissionChecker2> repositoryProvider,
      Provider4<Context> contextProvider, Provider4<GtmWarningReporter> warningReporterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.warningReporterProvider = warningReporterProvider;
  }

  @Override
  public LocationProvider get() {
    return newInstance(repositoryProvider.get(), contextProvider.get(), warningReporterProvider.get());
  }

  public static LocationProviderFactory create(Provider4<PermissionChecker2> repositoryProvider,
      Provider4<Context> contextProvider, Provider4<GtmWarningReporter> warningReporterProvider) {
    return new LocationProviderFactory(repositoryProvider, contextProvider, warningReporterProvider);
  }

  public static LocationProvider newInstance(PermissionChecker2 repository, Context context,
      GtmWarningReporter warningReporter) {
    return new LocationProvider(repository, context, warningReporter);
  }
}
