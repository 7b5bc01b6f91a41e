/*
 * Listener adapter that forwards each finish notification to ServiceHolder.handleFinished, passing
 * the holder it was built for.
 */
package unnamed;

public class FinishCallback implements FinishNotifier.Listener {

    public final ServiceHolder owner;

    public FinishCallback(ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        ServiceHolder.handleFinished(owner);
    }
}
