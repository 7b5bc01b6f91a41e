package unnamed;

import java.util.List;

/**
 * Hands the list over to the owner's list target when run.
 */
public class ListSubmitTask implements Runnable {
    public final ActionHandler2 owner;
    public final List list;

    public ListSubmitTask(ActionHandler2 owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        // The controller is fetched when the task runs, not when it is created.
        ActionHandler2.getController(owner).getListTarget().submit(list);
    }
}
