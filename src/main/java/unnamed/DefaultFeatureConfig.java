/*
 * Implements FeatureConfig with both switches hard-wired to false; nothing can turn them on at run
 * time.
 */
package unnamed;

/**
 * Default feature switches: both off. There is no flag service here, so each flag has its default value.
 */
public final class DefaultFeatureConfig implements FeatureConfig {
    @Override
    public final boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public final boolean isFeatureTracked() {
        return false;
    }
}
