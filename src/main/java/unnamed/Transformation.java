package unnamed;

/**
 * Changes a decoded resource, e.g. crops a bitmap, for the size it is shown at.
 *
 * @param <T> the type of the resource transformed.
 */
public interface Transformation<T> {

    /**
     * Returns the transformed resource, or the given one when nothing changes.
     */
    Resource<T> transform(Resource<T> resource, int outWidth, int outHeight);

    /**
     * An id that tells this transformation apart in cache keys.
     */
    String getId();
}
