package unnamed;

/**
 * A listener interface for receiving notifications about requested resources finishing loading.
 *
 * @param <R>
 *         The type of the loaded resource.
 */
public interface RequestListener<T, R> {

    /**
     * Called when a load fails.
     */
    public boolean onLoadFailed(Exception e, T model, ImageTarget<R> target, boolean isFirstResource);

    /**
     * Called when a resource is successfully loaded.
     */
    public boolean onResourceReady(R resource, T model, ImageTarget<R> target,
                                   boolean isFromMemoryCache, boolean isFirstResource);
}
