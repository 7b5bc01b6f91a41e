/*
 * Records the current thread as the command's worker thread, then runs the command on that same
 * thread.
 */
package unnamed;

public final class ThreadInterruptTask implements Runnable {
    public final BaseCommand task;

    public ThreadInterruptTask(BaseCommand task) {
        this.task = task;
    }

    @Override
    public final void run() {
        BaseCommand.setWorkerThread(task, Thread.currentThread());
        task.runTask();
    }
}
