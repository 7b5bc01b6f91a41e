/*
 * The two answers are separate and not each other's negation, so both may be false.
 */
package unnamed;

/**
 * Whether a feature may be changed at run time or is fixed.
 */
public interface FeatureFlag {
    boolean isMutable();

    boolean isImmutable();
}
