/*
 * Every instance answers the same constant false to both questions, so any one instance serves as
 * well as another.
 */
package unnamed;

/**
 * Default values of the feature flag: neither. There is no flag service here, so each flag has its default value.
 */
public final class FeatureFlagValues implements FeatureFlag {
    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final boolean isImmutable() {
        return false;
    }
}
