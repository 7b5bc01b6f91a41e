/*
 * Holds the two shared retry policies, both starting at 30 seconds and capped at 3600 seconds, one
 * exponential and one linear; the private constructor keeps the class uninstantiable.
 */
package unnamed;

/**
 * The retry policies jobs get unless they name one.
 */
public final class RetryPolicies {
    /** Exponential backoff from 30 seconds up to one hour. */
    public static final RetryPolicy DEFAULT = new RetryPolicy(RetryPolicy.RETRY_POLICY_EXPONENTIAL, 30, 3600);

    /** Linear backoff from 30 seconds up to one hour. */
    public static final RetryPolicy DEFAULT_LINEAR = new RetryPolicy(RetryPolicy.RETRY_POLICY_LINEAR, 30, 3600);

    private RetryPolicies() {
    }
}
