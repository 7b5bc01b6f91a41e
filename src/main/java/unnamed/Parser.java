package unnamed;

/**
 * Parses messages of type T; each generated message keeps one in its PARSER field.
 */
public interface Parser<T> extends TypedMessage<T> {
}
