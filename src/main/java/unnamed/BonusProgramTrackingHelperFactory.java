/*
 * Supplies the AdjustBonusProgramTrackingHelper built by TrackingHelperModule through one shared
 * factory instance, kept in a nested holder class so it is created when create first touches the
 * holder. get delegates to the static provideTrackingHelper, which rejects a null helper through
 * Preconditions3.
 */
package unnamed;

public final class BonusProgramTrackingHelperFactory implements Factory<AdjustBonusProgramTrackingHelper> {

    private static final class InstanceHolder {
        public static final BonusProgramTrackingHelperFactory INSTANCE = new BonusProgramTrackingHelperFactory();

        public static BonusProgramTrackingHelperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static BonusProgramTrackingHelperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AdjustBonusProgramTrackingHelper provideTrackingHelper() {
        AdjustBonusProgramTrackingHelper helper = TrackingHelperModule.provideAdjustBonusProgramTrackingHelper();
        Preconditions3.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }

    @Override
    public AdjustBonusProgramTrackingHelper get() {
        return provideTrackingHelper();
    }
}
