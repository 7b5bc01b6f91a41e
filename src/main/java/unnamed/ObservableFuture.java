package unnamed;

import java.util.concurrent.Future;

/**
 * A future whose outcome FutureCallbackTask hands to a Callback5.
 */
public interface ObservableFuture<V> extends Future<V> {
}
