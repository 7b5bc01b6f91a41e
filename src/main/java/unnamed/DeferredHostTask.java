/*
 * Runnable that, when run, calls runDeferred on the DeferredTaskHost it was built with.
 */
package unnamed;

public final class DeferredHostTask implements Runnable {

    public final DeferredTaskHost owner;

    public DeferredHostTask(DeferredTaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.runDeferred();
    }
}
