/*
 * Factory that builds a TrackingManager from user state, a parameter processor and a warning
 * reporter. Construction is delegated to TrackingModule.provideTrackingManager, and a null result
 * is rejected.
 */
package unnamed;

public final class TripleDependencyProvider implements Factory<TrackingManager> {
    public final Provider2<GtmWarningReporter> warningReporterProvider;
    public final Provider2<ParamProcessor> paramProcessorProvider;
    public final Provider2<ObservableState> userStateProvider;

    /**
     * Parameters arrive in the order user state, processor, reporter, which is the reverse of the
     * field declarations; create keeps the same order.
     */
    public TripleDependencyProvider(Provider2<ObservableState> provider2, Provider2<ParamProcessor> provider22, Provider2<GtmWarningReporter> provider23) {
        this.userStateProvider = provider2;
        this.paramProcessorProvider = provider22;
        this.warningReporterProvider = provider23;
    }

    public static TripleDependencyProvider create(Provider2<ObservableState> provider2, Provider2<ParamProcessor> provider22, Provider2<GtmWarningReporter> provider23) {
        return new TripleDependencyProvider(provider2, provider22, provider23);
    }

    /**
     * Can be called directly without providers. A null result from TrackingModule is refused
     * through Preconditions3.checkNotNull rather than returned.
     */
    public static TrackingManager provide(ObservableState userState, ParamProcessor paramProcessor, GtmWarningReporter trackingFromUserState) {
        TrackingManager trackingManager = TrackingModule.provideTrackingManager(userState, paramProcessor, trackingFromUserState);
        Preconditions3.checkNotNull(trackingManager, "Cannot return null from a non-@Nullable @Provides method");
        return trackingManager;
    }

    @Override
    public TrackingManager get() {
        // Each call asks all three providers again, so whether instances are shared depends on
        // those providers.
        return provide(this.userStateProvider.get(), this.paramProcessorProvider.get(), this.warningReporterProvider.get());
    }
}
