package unnamed;

/**
 * A configured property value; its text is what toString gives.
 */
public interface PropertyValue {
}
