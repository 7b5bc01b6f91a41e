package unnamed;

/**
 * Releases each item passed in. A null item throws NullPointerException.
 */
public final class ResourceCloser implements CallbackRegistry.Callback2<Releasable> {
    @Override
    public void accept(Releasable releasable) {
        releasable.release();
    }
}
