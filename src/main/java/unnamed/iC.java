package unnamed;

/**
 * A held value with its size and a recycle step.
 */
public interface iC<T> extends Resource<T> {
}
