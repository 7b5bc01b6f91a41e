/*
 * Delayed task bound to a DeferredTaskHost. When executed it calls runDeferred on that host, while
 * the callback goes to the superclass.
 */
package unnamed;

public final class SessionTask extends DelayedTask2 {

    public SessionTask(final DeferredTaskHost host, final ActivityContext callback) {
        super(callback);
        this.mHost = host;
    }

    @Override
    public final void execute() {
        DeferredTaskHost.runDeferred(this.mHost);
    }

    public final DeferredTaskHost mHost;
}
