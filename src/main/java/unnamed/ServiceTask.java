/*
 * A Runnable that, when run, hands its item list to the callback of the controller obtained from
 * the given ActionHandler2.
 */
package unnamed;

import java.util.List;

public class ServiceTask implements Runnable {
    public final ActionHandler2 context;
    public final List items;

    public ServiceTask(ActionHandler2 context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void run() {
        ActionHandler2.getController(this.context).getCallback().onItems(this.items);
    }
}
