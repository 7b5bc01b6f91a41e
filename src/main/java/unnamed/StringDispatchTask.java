/*
 * Runnable that hands the stored string to the receiver of the owner's controller, looking up both
 * only when it runs.
 */
package unnamed;

public class StringDispatchTask implements Runnable {
    public final ActionHandler2 owner;
    public final String payload;

    public StringDispatchTask(ActionHandler2 owner, String payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        ActionHandler2.getController(owner).getReceiver().handle(payload);
    }
}
