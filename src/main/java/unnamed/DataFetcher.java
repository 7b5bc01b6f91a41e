package unnamed;

import com.bumptech.glide.Priority;

/**
 * Fetches the data of one model, e.g. opens a stream to a URL.
 */
public interface DataFetcher<T> {

    /**
     * Loads the data; runs on a background thread.
     */
    T loadData(Priority priority) throws Exception;

    /**
     * Releases what loadData opened.
     */
    void close();

    /**
     * An id of the data, used in cache keys.
     */
    String getId();

    /**
     * Asks a load in progress to stop, where the source allows it.
     */
    void cancel();
}
