package unnamed;

/**
 * Wraps a Job2 so it can run as an ActivityStateManager task.
 */
public class TaskRunner implements ActivityStateManager.Task
{
    public final Job2 task;

    public TaskRunner(Job2 task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.execute();
    }
}
