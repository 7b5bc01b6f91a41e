package unnamed;

/**
 * A message held by a lazily resolved field.
 */
public interface MessageValue {
}
