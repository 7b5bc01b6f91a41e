package unnamed;

/**
 * Converts values of one type to and from text.
 */
public interface ValueTransform<T> extends Serializer<T> {
}
