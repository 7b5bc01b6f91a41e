/*
 * A static provider with no instances: each call returns a new AdjustBonusProgramTrackingHelper,
 * which needs no arguments.
 */
package unnamed;

/**
 * Provides the tracking helpers that have no dependencies of their own.
 */
public final class TrackingHelperModule {

    private TrackingHelperModule() {
    }

    public static AdjustBonusProgramTrackingHelper provideAdjustBonusProgramTrackingHelper() {
        return new AdjustBonusProgramTrackingHelper();
    }
}
