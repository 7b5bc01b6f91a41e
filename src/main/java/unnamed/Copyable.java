package unnamed;

/**
 * A value that can be copied.
 */
public interface Copyable {
}
