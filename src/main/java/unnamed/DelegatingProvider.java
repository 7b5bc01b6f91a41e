/*
 * A placeholder provider that is filled in once: get forwards to the delegate, and setDelegate
 * takes the provider as a plain Provider, casts it back and installs the delegate.
 */
package unnamed;

/**
 * A provider created before the one it forwards to, to break a cycle in a component: the delegate
 * is set once with setDelegate, and get() fails until then.
 */
public final class DelegatingProvider<T> implements Provider2<T> {
    public Provider<T> delegate;

    public DelegatingProvider() {
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

    public static <T> void setDelegate(Provider<T> delegatingProvider, Provider<T> delegate) {
        Preconditions3.checkNotNull(delegate);
        // Passing a provider of any other class fails here with a ClassCastException.
        DelegatingProvider<T> provider = (DelegatingProvider<T>) delegatingProvider;
        if (provider.delegate != null) {
            throw new IllegalStateException();
        }
        provider.delegate = delegate;
    }
}
