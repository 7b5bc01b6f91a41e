/*
 * A static provider of the TrackingManager: it passes the user state, parameter processor and
 * warning reporter to TrackingManager.init and returns its result.
 */
package unnamed;

/**
 * Binding of the app's tracking manager.
 */
public final class TrackingModule {
    private TrackingModule() {
    }

    /**
     * The app-wide tracking manager; the first call creates it.
     */
    public static TrackingManager provideTrackingManager(ObservableState userState, ParamProcessor paramProcessor, GtmWarningReporter warningReporter) {
        return TrackingManager.init(userState, paramProcessor, warningReporter);
    }
}
