package unnamed;

/**
 * An object (name to value map) of the tag script runtime; FunctionValue2 is the one kind.
 */
public interface ObjectValue {
}
