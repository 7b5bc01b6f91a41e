package unnamed;

/**
 * A model loader.
 */
public interface _C<T, Y> extends ModelLoader<T, Y> {
}
