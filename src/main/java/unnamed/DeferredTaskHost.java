/*
 * Two callbacks, one to run the work and one for failure; the static helper only calls runDeferred
 * on the given host.
 */
package unnamed;

/**
 * Runs work that was put off until later, and is told when it failed.
 */
public interface DeferredTaskHost {
    void runDeferred();

    void onTaskFailed();

    static void runDeferred(DeferredTaskHost host) {
        host.runDeferred();
    }
}
