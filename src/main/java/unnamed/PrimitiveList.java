package unnamed;

/**
 * A repeated field of a primitive type, stored unboxed.
 */
public interface PrimitiveList {
}
