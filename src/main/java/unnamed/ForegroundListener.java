/*
 * On each onAction callback, marks the owning ServiceHolder as foreground through
 * ServiceHolder.setForeground.
 */
package unnamed;

public class ForegroundListener implements ActivityStateManager.SharedIdListener {
    public ForegroundListener(ServiceHolder owner) {
        this.owner = owner;
    }

    public final ServiceHolder owner;

    @Override
    public void onAction() {
        ServiceHolder.setForeground(owner, true);
    }
}
