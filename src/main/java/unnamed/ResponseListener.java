/*
 * Settable future guarded by one private lock. complete, onResponse, onError and cancel all funnel
 * into finish, which records the outcome once and wakes blocked getters. Listeners added before
 * completion are queued and run by the completing thread after it leaves the lock; listeners added
 * later run at once on the adding thread. Either way each listener is handed to its own executor
 * rather than called directly. The get methods wait on the same lock and report the outcome
 * through result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that a response or an error completes: the first of complete/onResponse, onError or
 * cancel wins, later ones are ignored. Listeners run once it is done.
 */
public class ResponseListener<T> implements ResultFuture<T> {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private T value;
    private Throwable error;

    public ResponseListener() {
    }

    public final boolean complete(T result) {
        return finish(result, null, false);
    }

    public void onResponse(T response) {
        complete(response);
    }

    public void onError(Throwable throwable) {
        finish(null, throwable, false);
    }

    /**
     * Snapshots and clears the queue inside the lock, then runs the snapshot outside it, so each
     * listener runs once and none runs while the lock is held.
     */
    private boolean finish(T result, Throwable throwable, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            error = throwable;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            lock.notifyAll();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Wrapping first means the queued path and the immediate path both go through the
        // executor.
        Runnable run = () -> executor.execute(listener);
        synchronized (lock) {
            if (!done) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; after completion this returns false and changes
        // nothing.
        return finish(null, null, true);
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wake-up waits only for the time that is left; e.g. a
        // 100 ms timeout woken after 40 ms waits 60 ms more.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    /**
     * Cancellation wins over an error, and a future completed with null returns null.
     */
    private T result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
