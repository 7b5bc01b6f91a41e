/*
 * Runnable that fetches the owner's service through ActionHandler2.getService and tells its
 * dispatcher to dispatch.
 */
package unnamed;

public class ServiceRunnable implements Runnable {
    public final ActionHandler2 owner;

    public ServiceRunnable(final ActionHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActionHandler2.getService(owner).getDispatcher().dispatch();
    }
}
