/*
 * Each default getter calls the other, so an implementer must override get or getValue; compute
 * reads through getValue.
 */
package unnamed;

/**
 * A value read when asked; implementers name the call get or getValue.
 */
public interface ValueSource<T> {

    default T get() {
        return getValue();
    }

    default T getValue() {
        return get();
    }

    static Object compute(ValueSource source) {
        return source.getValue();
    }
}
