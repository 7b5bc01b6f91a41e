/*
 * Each instance makes its own limiter, so separate conditions never share a budget.
 */
package unnamed;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Lets a hit pass while the rate limiter has a token for it.
 */
public final class RateLimitCondition implements Condition {
    public final RateLimiter limiter = new RateLimiter("tracking", DefaultClock.getInstance());

    @Override
    public boolean isSatisfied() {
        return limiter.tryAcquire();
    }
}
