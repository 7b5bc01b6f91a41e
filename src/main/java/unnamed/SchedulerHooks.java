/*
 * Hooks for thread attachment, task wrapping, clock reads, waiting on a monitor, and lifecycle
 * changes.
 */
package unnamed;

public interface SchedulerHooks {
    void attachThread(Thread thread);

    Runnable execute(Runnable r);

    long nanoTime();

    void pause();

    void resume();

    void sleepOn(Object obj, long j);

    void start();

    void stop();
}
