/*
 * Two separate switches: one turns a feature on, one turns its tracking on.
 */
package unnamed;

/**
 * Switches for whether a feature is enabled and whether it is tracked.
 */
public interface FeatureConfig {
    boolean isFeatureEnabled();

    boolean isFeatureTracked();
}
