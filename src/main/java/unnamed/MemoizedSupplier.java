/*
 * Wraps a FlagProvider2 so its get is called once and the result is reused, using double-checked
 * locking on this object for the first call. If the delegate throws, initialized stays false and
 * the next get tries again.
 */
package unnamed;

public final class MemoizedSupplier<T> implements FlagProvider2<T> {
    public volatile FlagProvider2<T> delegate;
    public volatile boolean initialized;
    public T value;

    public MemoizedSupplier(final FlagProvider2<T> delegate) {
        NullChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                // This second check stops two threads that both saw initialized as false from
                // calling the delegate twice.
                if (!this.initialized) {
                    final T value = this.delegate.get();
                    this.value = value;
                    // The volatile flag is written after value, so any thread that reads it as
                    // true also sees value.
                    this.initialized = true;
                    this.delegate = null;
                    return value;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object value;
        final FlagProvider2<T> delegate = this.delegate;
        // A null delegate means the value is cached, so the value itself is shown, e.g.
        // Suppliers.memoize(<supplier that returned 7>).
        if (delegate == null) {
            final String valueText = String.valueOf(this.value);
            value = new StringBuilder(25 + String.valueOf(valueText).length()).append("<supplier that returned ").append(valueText).append(">").toString();
        }
        else {
            value = delegate;
        }
        final String delegateText = String.valueOf(value);
        return new StringBuilder(19 + String.valueOf(delegateText).length()).append("Suppliers.memoize(").append(delegateText).append(")").toString();
    }
}
