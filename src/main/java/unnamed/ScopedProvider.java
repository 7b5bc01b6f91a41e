/*
 * get() uses double-checked locking on the volatile instance field, so after the first call, reads
 * return without taking the lock.
 */
package unnamed;

/**
 * Wraps a provider so that its value is made once, on the first get(), and shared after that.
 */
public final class ScopedProvider<T> implements Provider2<T> {
    /**
     * A private sentinel marks the empty state instead of null, so a null from the delegate is
     * cached and not fetched again.
     */
    private static final Object UNSET = new Object();

    public Provider<T> delegate;
    public volatile Object instance = UNSET;

    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider2<T> provider(Provider<T> delegate) {
        Preconditions3.checkNotNull(delegate);
        // An existing ScopedProvider is returned as it is, so wrapping twice still gives one
        // cached value.
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider<T>) delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                // The value is checked again under the lock, so a thread that waited finds the
                // stored value and never calls the cleared delegate.
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // The value is kept, so the delegate is no longer needed.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
