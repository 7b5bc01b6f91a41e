package unnamed;

/**
 * A component that a component registrar offers, of type T.
 */
public final class RegisteredComponent<T> {
}
