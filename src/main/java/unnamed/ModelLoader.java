/*
 * A model loader maps a model and a target size to a data fetcher for a decoder. Width and height
 * are passed on unchanged.
 */
package unnamed;

/**
 * Turns a model, e.g. a URL string, into a fetcher of data of type Y that a decoder reads.
 * Implementations provide either getResourceFetcher or a; each of the two calls the other.
 */
public interface ModelLoader<T, Y> {

    /**
     * Returns a fetcher for the model at the given size, or null when this loader can't load it.
     */
    default DataFetcher<Y> getResourceFetcher(T model, int width, int height) {
        // An implementation must override this method or a, because the two defaults call each
        // other.
        return a(model, width, height);
    }

    default DataFetcher<Y> a(T model, int width, int height) {
        return getResourceFetcher(model, width, height);
    }
}
