/*
 * T must be a Throwable that itself implements this interface for T, so takeError returns an error
 * of that same type.
 */
package unnamed;

public interface ThrowableSupplier<T extends Throwable & ThrowableSupplier<T>> {
    T takeError();
}
