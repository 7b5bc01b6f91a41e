/*
 * Wraps the string in a one-element array, packs it in a StringArrayAction and posts that through
 * the Callback2 singleton when run.
 */
package unnamed;

/**
 * Hands a string the service sent back to the client's result listener, on the client's thread.
 */
public class DeliverStringTask implements Runnable {
    public final StringDeliveryStub owner;
    public final String value;

    public DeliverStringTask(StringDeliveryStub owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        Callback2.getInstance().post(new StringArrayAction(new String[]{value}));
    }
}
