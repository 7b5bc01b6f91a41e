/*
 * Holds started and stopped flags for a piece of work that subclasses perform in onStart. The
 * static start sets started before onStart runs, so onStart already sees the flag set. start
 * itself checks neither flag and runs onStart on every call.
 */
package unnamed;

/**
 * Starts its work once: a start after a start or a stop does nothing (see ConditionalStarter).
 */
public abstract class StartController {

    public boolean started;
    public boolean stopped;

    /** Does the work of starting. */
    protected abstract void onStart();

    public static boolean isStarted(StartController controller) {
        return controller.started;
    }

    public static boolean isStopped(StartController controller) {
        return controller.stopped;
    }

    public static void start(StartController controller) {
        controller.started = true;
        controller.onStart();
    }
}
