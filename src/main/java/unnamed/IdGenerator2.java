package unnamed;

import java.math.BigInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Generates consecutive unique IDs as strings, starting with the number 1.
 */
@Keep2
public final class IdGenerator2 {

  /**
   * BigInteger never overflows. Every access is synchronized on this instance.
   */
  @GuardedBy("this")
  public BigInteger idCounter = BigInteger.ONE;

  /**
   * Returns the next unique ID.
   */
  public final synchronized String nextId() {
    final String id = idCounter.toString();
    idCounter = idCounter.add(BigInteger.ONE);
    return id;
  }
}
