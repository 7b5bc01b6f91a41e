package unnamed;

/**
 * How the names of a class's elements and attributes are formed.
 */
public interface NameFormat {
}
