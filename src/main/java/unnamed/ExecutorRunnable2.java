/*
 * A Runnable whose run does not execute the task itself: it queues owner.runTask(task) on
 * SharedExecutors.executor, so the task runs on that executor rather than on the caller's thread.
 */
package unnamed;

public final class ExecutorRunnable2 implements Runnable
{
	public final TaskRunner owner;
	public final Runnable task;

	public ExecutorRunnable2(final TaskRunner owner, final Runnable task)
	{
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run()
	{
		SharedExecutors.executor.execute(() ->
		{
			owner.runTask(task);
		});
	}
}
