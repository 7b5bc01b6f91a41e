/*
 * Keeps a public, mutable delegate that the static getter reads; a StateTask pairs a lifecycle
 * state number with the work to run on that delegate.
 */
package unnamed;

/**
 * Holds the lifecycle delegate of a view whose delegate is made later; tasks for a lifecycle state
 * run on the delegate.
 */
public class DeferredLifecycleHost {
    public LifecycleDelegate delegate;

    public static LifecycleDelegate getDelegate(DeferredLifecycleHost host) {
        return host.delegate;
    }

    /**
     * Work for one lifecycle state, run on the delegate.
     */
    public interface StateTask {
        int getState();

        void onStateChanged(LifecycleDelegate delegate);
    }
}
