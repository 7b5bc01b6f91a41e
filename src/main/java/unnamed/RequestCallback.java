/*
 * Receives the outcome of a load: either a resource or an error, each passed with the CacheKey it
 * belongs to.
 */
package unnamed;

public interface RequestCallback {
	void deliverResult(final CacheKey key, final Resource<?> result);

	void deliverError(final LoadError error, final CacheKey key);
}
