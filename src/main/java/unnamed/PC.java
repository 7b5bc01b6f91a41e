package unnamed;

/**
 * Gives the registered model loader of a model and data type.
 */
public interface PC {

    <T, Y> _C<T, Y> a(Class<T> modelClass, Class<Y> resourceClass);
}
