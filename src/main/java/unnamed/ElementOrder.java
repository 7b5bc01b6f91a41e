package unnamed;

/**
 * The order the elements of a class are written in.
 */
public interface ElementOrder {
}
