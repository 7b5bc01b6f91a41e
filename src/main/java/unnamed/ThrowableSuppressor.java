package unnamed;

public abstract class ThrowableSuppressor {

  /**
   * Shared zero length array of {@link Throwable}s.
   */
  public static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

  /**
   * Implementations attach suppressed to throwable. The zero-length array above can be shared
   * because it cannot change.
   */
  public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
