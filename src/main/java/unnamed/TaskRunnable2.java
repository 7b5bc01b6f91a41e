/*
 * Runs the given Runnable inside a session, calling begin before and end after runAction. There is
 * no finally block, so end is skipped if runAction throws.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final Runnable action;
    public final ServiceContext session;

    public TaskRunnable2(TaskDispatcher action, ServiceContext session, Runnable runnable) {
        this.session = session;
        this.action = runnable;
    }

    @Override
    public final void run() {
        session.begin();
        session.runAction(action);
        session.end();
    }
}
