package unnamed;

/**
 * A loaded tag container.
 */
public interface TagContainer {
}
