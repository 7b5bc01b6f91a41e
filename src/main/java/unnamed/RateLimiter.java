package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.VisibleForTesting;

/**
 * Utility class for implementing a simple rate limiter.
 */
@VisibleForTesting
public final class RateLimiter {
  public final Clock clock;
  public final int maxTokens;
  public final long intervalMillis;
  public double tokens;
  public long lastUpdateMillis;
  public final Object lock = new Object();

  public final String tokenName;

  /**
   * The limits are fixed at 60 tokens and one new token per 2000 ms.
   * @param tokenName token name (used in warnings when rate-limited)
   */
  public RateLimiter(int maxTokensPerInterval, long intervalMillis, String tokenName,
      Clock clock) {
    maxTokens = 60;
    // Starts full, so the first 60 calls succeed without waiting.
    tokens = maxTokens;
    this.intervalMillis = 2000L;
    this.tokenName = tokenName;
    this.clock = clock;
  }

  /**
   * Rate limiter with a maximum of 60 tokens.
   * @param tokenName token name (used in warnings when rate-limited)
   * @param clock clock used to read the current time
   */
  public RateLimiter(String tokenName, Clock clock) {
    this(60, 2000, tokenName, clock);
  }

  /**
   * Attempts to acquire a single token.
   * @return true if a token was acquired, false otherwise
   */
  public final boolean tryAcquire() {
    synchronized (lock) {
      long currentTimeMillis = clock.currentTimeMillis();
      double newTokens;
      if (tokens < maxTokens) {
        // Refill grows with time since the previous call, successful or not: 5000 ms elapsed adds
        // 2.5 tokens, capped at 60.
        double tokensToAdd = (double) (currentTimeMillis - lastUpdateMillis) / intervalMillis;
        // A clock that moved backwards gives a negative amount, which is ignored.
        newTokens = tokensToAdd > 0.0 ? Math.min(maxTokens, tokens + tokensToAdd) : tokens;
      } else {
        newTokens = tokens;
      }

      // Updated on every call, including rejected ones.
      lastUpdateMillis = currentTimeMillis;

      // Fractions carry over: with 0.5 tokens the call fails and the half is kept for the next
      // refill.
      if (newTokens >= 1) {
        tokens = newTokens - 1;
        return true;
      } else {
        tokens = newTokens;
        TagManagerLog.log(new StringBuilder(String.valueOf(tokenName).length() + 34)
            .append("Excessive ").append(tokenName).append(" detected; call ignored.").toString());
        return false;
      }
    }
  }
}
