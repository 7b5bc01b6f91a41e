package unnamed;

/**
 * A factory of a binding: builds its value from other providers on each get.
 */
public interface BindingFactory<T> extends Factory<T> {
}
