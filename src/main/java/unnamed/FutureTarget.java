package unnamed;

import java.util.concurrent.Future;

/**
 * A target whose result a background thread can wait for.
 */
public interface FutureTarget<R> extends Future<R>, ImageTarget<R> {
}
