/*
 * Supplies a TypeSchema typed to the class that is requested.
 */
package unnamed;

public interface ProviderFactory {
    <T> TypeSchema<T> provide(Class<T> cls);
}
