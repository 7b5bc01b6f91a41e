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

    /**
     * Runs the task on the calling thread, with disk reads allowed for its duration, and returns
     * its result; null when it fails.
     */
    public static <T> T run(android.content.Context context, java.util.concurrent.Callable<T> task)
    {
        android.os.StrictMode.ThreadPolicy policy = android.os.StrictMode.allowThreadDiskReads();
        try
        {
            return task.call();
        }
        catch (Exception e)
        {
            android.util.Log.w("TaskRunner", "Task failed", e);
            return null;
        }
        finally
        {
            android.os.StrictMode.setThreadPolicy(policy);
        }
    }
}
