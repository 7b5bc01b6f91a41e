/*
 * Exposes four boolean flags through a shared static instance: each static getter asks it for its
 * FlagHolder and reads one flag. Every flag source passes through ProviderUtils.wrap before being
 * stored.
 */
package unnamed;

public final class FeatureFlags5 implements FlagProvider2 {
    /**
     * All static getters read through this field, so replacing it changes what they report.
     */
    public static FeatureFlags5 instance = new FeatureFlags5();
    public final FlagProvider2<FlagHolder> provider;

    public FeatureFlags5() {
        // DefaultFlags is wrapped here and wrapped again by the other constructor.
        this(ProviderUtils.wrap(new DefaultFlags()));
    }

    public FeatureFlags5(FlagProvider2<FlagHolder> flagProvider2) {
        this.provider = ProviderUtils.wrap(flagProvider2);
    }

    public static boolean isFirstFlag() {
        return ((FlagHolder) instance.get()).flagOne();
    }

    public static boolean isSecondFlag() {
        return ((FlagHolder) instance.get()).flagTwo();
    }

    public static boolean isThirdFlag() {
        return ((FlagHolder) instance.get()).flagThree();
    }

    public static boolean isFourthFlag() {
        return ((FlagHolder) instance.get()).flagFour();
    }

    @Override
    public final Object get() {
        return (FlagHolder) this.provider.get();
    }
}
