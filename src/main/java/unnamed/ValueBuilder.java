package unnamed;

/**
 * A repeated field that decoding appends to.
 */
public interface ValueBuilder<E> extends ProtoList<E> {
}
