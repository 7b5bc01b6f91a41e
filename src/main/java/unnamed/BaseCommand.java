/*
 * Runs a command in two phases: onPrepare on the caller's thread, then a new thread that is handed
 * the command through ThreadInterruptTask. workerThread is the link that cancel uses to reach the
 * running work.
 */
package unnamed;

/**
 * A command of the SDK: execute prepares it on the calling thread, then runs it on a thread of
 * its own, which cancel interrupts.
 */
public abstract class BaseCommand {
    public volatile Thread workerThread;

    public abstract void onPrepare();

    public abstract void onExecute();

    public void execute() {
        onPrepare();
        Thread thread = new Thread(new ThreadInterruptTask(this));
        thread.start();
    }

    public final void runTask() {
        try {
            onExecute();
        } finally {
            // Cleared in finally, so even an onExecute that throws leaves no thread for a later
            // cancel to interrupt.
            workerThread = null;
        }
    }

    public final void cancel() {
        // Read into a local once, so the null check and the interrupt see the same thread even if
        // runTask clears the field in between.
        Thread thread = workerThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public static void setWorkerThread(BaseCommand command, Thread thread) {
        command.workerThread = thread;
    }
}
