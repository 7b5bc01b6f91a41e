/*
 * Deferred task that, when run, looks up the owner's host handler and passes it the stored key and
 * value.
 */
package unnamed;

public class KeyValueRunnable implements Runnable {
    public final ActionHandler2 owner;
    public final String key;
    public final int value;

    public KeyValueRunnable(ActionHandler2 owner, String key, int value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ActionHandler2.getHost(this.owner).getHandler().handle(this.key, this.value);
    }
}
