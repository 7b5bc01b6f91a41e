/*
 * An immutable value holding a backoff kind as an int code and the first and longest waits in
 * seconds; the public final fields and the getters return the same values.
 */
package unnamed;

/**
 * How a failed job is retried: the backoff (linear or exponential) and its first and longest
 * wait, in seconds.
 */
public final class RetryPolicy {
    public static final int RETRY_POLICY_EXPONENTIAL = 1;
    public static final int RETRY_POLICY_LINEAR = 2;

    public final int policy;
    public final int initialBackoff;
    public final int maximumBackoff;

    /**
     * Nothing is checked here, so any int can be stored as the policy, and an initial wait above
     * the maximum is accepted as given.
     */
    public RetryPolicy(int policy, int initialBackoff, int maximumBackoff) {
        this.policy = policy;
        this.initialBackoff = initialBackoff;
        this.maximumBackoff = maximumBackoff;
    }

    public int getPolicy() {
        return policy;
    }

    public int getInitialBackoff() {
        return initialBackoff;
    }

    public int getMaximumBackoff() {
        return maximumBackoff;
    }
}
