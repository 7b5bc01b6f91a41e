/*
 * Fits a two-method shape to DataFetcher: loadData forwards its priority to a(priority) and close
 * calls a(), so implementers write only those two overloads.
 */
package unnamed;

import com.bumptech.glide.Priority;

/**
 * A data fetcher whose load is a(priority) and whose cleanup is a().
 */
public interface SB<T> extends DataFetcher<T> {

    T a(Priority priority) throws Exception;

    void a();

    @Override
    default T loadData(Priority priority) throws Exception {
        return a(priority);
    }

    @Override
    default void close() {
        a();
    }
}
