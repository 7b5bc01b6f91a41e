/*
 * Runnable that, when run, applies the captured enabled flag to the delegate it looks up from the
 * target at that moment, not at construction.
 */
package unnamed;

public final class DeferredSetter implements Runnable {
    public final StateController target;
    public final boolean enabled;

    public DeferredSetter(StateController target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        StateController.getDelegate(this.target).setEnabled(this.enabled);
    }
}
