/*
 * A Runnable that executes the wrapped task with the task's own base URL and request body, both
 * read at run time.
 */
package unnamed;

public class UrlRequestRunnable implements Runnable {
    public final BaseTask task;

    public UrlRequestRunnable(BaseTask baseTask) {
        this.task = baseTask;
    }

    @Override
    public void run() {
        this.task.execute(this.task.getBaseUrl(), this.task.getRequestBody());
    }
}
