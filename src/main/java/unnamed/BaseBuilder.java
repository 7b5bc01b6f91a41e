/*
 * Holds the options of an image load as public fields that the setters fill in. The recursive type
 * parameter lets each setter return the concrete subclass, so calls chain, for example
 * builder.a(true).b(200, 100).
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The options of a load: memory and disk caching, target size and the signature that tells
 * otherwise equal loads apart. Each setter returns the builder.
 *
 * @param <T> the builder's own type.
 */
public abstract class BaseBuilder<T extends BaseBuilder<T>> {
    public boolean skipMemoryCache;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;
    /**
     * -1 in both size fields means no override; b replaces both at once.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public CacheKey signature;

    @SuppressWarnings("unchecked")
    private T self() {
        // This unchecked cast holds only while each subclass passes itself as T.
        return (T) this;
    }

    /**
     * Whether the loaded resource stays out of the memory cache.
     */
    public T a(boolean skip) {
        this.skipMemoryCache = skip;
        return self();
    }

    public T a(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return self();
    }

    public T a(CacheKey signature) {
        this.signature = signature;
        return self();
    }

    /**
     * Loads at this size instead of the target's.
     */
    public T b(int width, int height) {
        // Both dimensions must be positive, so b(0, 100) throws and leaves any earlier override in
        // place.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Width and height must be > 0");
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        return self();
    }
}
