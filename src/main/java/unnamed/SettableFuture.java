/*
 * A future completed from outside: create() makes an empty one, and set, setException and
 * setFuture delegate unchanged to the base class.
 */
package unnamed;

public final class SettableFuture<V> extends AbstractFutureBase<V> {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }


    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }


    @Override
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        return super.setFuture(listenableFuture);
    }


    @Override
    public boolean set(V v) {
        return super.set(v);
    }
}
