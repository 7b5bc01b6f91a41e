/*
 * Generic single-method conversion from a value of type F to one of type T.
 */
package unnamed;

public interface Converter2<F, T> {
    public T convert(F value);
}
