package unnamed;

/**
 * An object that provides values of type {@code V}.
 */
public interface Provider2<V> extends Provider4<V> {
  /** Provides an instance of type {@code V}. */
  V get();
}
