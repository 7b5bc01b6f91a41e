package unnamed;

/**
 * Observer of live data values, called with each new value.
 */
public interface ValueObserver<T> extends androidx.lifecycle.Observer<T> {
}
