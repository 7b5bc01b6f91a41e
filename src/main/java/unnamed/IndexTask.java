/*
 * Runnable that, when run, reports its stored index to the callback reached through the owner's
 * delegate.
 */
package unnamed;

public class IndexTask implements Runnable {
    public final ActionHandler2 owner;
    public final int index;


    public IndexTask(ActionHandler2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        ActionHandler2.getDelegate(owner).getCallback().onIndexSelected(index);
    }
}
