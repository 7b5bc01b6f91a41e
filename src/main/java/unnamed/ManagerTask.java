/*
 * Runnable that passes a new IdfvCallback wrapping this task, plus the executor from
 * ActionHandler2.getInstance(manager), to Job2.execute.
 */
package unnamed;

public class ManagerTask
    implements Runnable
{

    public ManagerTask(ActionHandler2 manager, TaskCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void run()
    {
        Job2.execute(new IdfvCallback(this), ActionHandler2.getInstance(manager).getExecutor());
    }

    public final ActionHandler2 manager;
    public final TaskCallback callback;
}
