/*
 * Shares one stateless instance for every image type through get(); animate always returns false
 * and touches neither of its arguments.
 */
package unnamed;

/**
 * The animation that runs nothing: the image is just set.
 */
public final class NoEffect implements Effect<Object> {

    private static final NoEffect INSTANCE = new NoEffect();

    @SuppressWarnings("unchecked")
    public static <R> Effect<R> get() {
        return (Effect<R>) (Effect<?>) INSTANCE;
    }

    @Override
    public boolean animate(Object current, ViewAdapter adapter) {
        return false;
    }
}
