/*
 * Keeps the completion state under one lock, and complete is the only path that sets it. set,
 * setException and cancel call complete directly, and setFuture calls it through a listener on the
 * other future. complete copies and clears the listener list while holding the lock, wakes the
 * threads blocked in get, then runs the listeners outside the lock. Each listener is wrapped so
 * that it is handed to its own executor. get reports the outcome through result: a cancellation, a
 * wrapped failure or the value.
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
 * A future completed once, by a value, a failure, cancelling or another future; later attempts to
 * complete it return false. Listeners run on their executor when it completes (at once when added
 * after).
 */
public abstract class AbstractFutureBase<V> implements ListenableFuture<V> {
    /**
     * Guards every field below, and is also the monitor that both get methods wait on.
     */
    public final Object lock = new Object();
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean done;
    public boolean cancelled;
    public V value;
    public Throwable exception;

    public boolean set(V v) {
        return complete(v, null, false);
    }

    public boolean setException(Throwable th) {
        // A null failure is refused because result treats a null exception as success and would
        // return the null value.
        if (th == null) {
            throw new NullPointerException();
        }
        return complete(null, th, false);
    }

    /**
     * Completes this future as the given one completes.
     */
    public boolean setFuture(final ListenableFuture<? extends V> future) {
        if (future == null) {
            throw new NullPointerException();
        }
        // If this future was already cancelled, the cancellation passes on to the given future. If
        // it completed any other way, the given future is left untouched and false is returned.
        synchronized (lock) {
            if (done) {
                if (cancelled) {
                    future.cancel(false);
                }
                return false;
            }
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                // Checked first so that a cancelled source cancels this future, rather than
                // failing it with the CancellationException that get would throw.
                if (future.isCancelled()) {
                    cancel(false);
                    return;
                }
                try {
                    set(future.get());
                } catch (ExecutionException e) {
                    // Unwraps the cause so this future fails with the source's own exception, not
                    // one wrapped twice when result wraps it again.
                    setException(e.getCause());
                } catch (Throwable t) {
                    // Any other throw from get, such as an interrupt, fails this future with that
                    // throwable.
                    setException(t);
                }
            }
        }, DIRECT);
        return true;
    }

    /**
     * Runs the task on the thread that calls execute. setFuture's listener therefore runs on
     * whichever thread completes the source.
     */
    public static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    public final boolean complete(V v, Throwable th, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            // Only the first completion wins. For example, set(1) followed by set(2) leaves value
            // 1, and the second call returns false.
            if (done) {
                return false;
            }
            done = true;
            value = v;
            exception = th;
            cancelled = cancel;
            // Copied before clearing so the listeners can run after the lock is released. Other
            // threads are then not held up by a slow listener.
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
    public void addListener(final Runnable listener, final Executor executor) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (lock) {
            // A pending future keeps the task for complete. A done one runs it at once on the
            // calling thread, outside the lock.
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling is a completion with the cancelled flag set, so it returns false once the
        // future is done.
        return complete(null, null, true);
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
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                // The loop guards against spurious wake-ups; only complete's notifyAll after
                // setting done ends it.
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // For a 2-second timeout the deadline is now plus 2,000,000,000 ns. A wake-up after 1.5 s
        // leaves 0.5 s, which the next timedWait uses.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    /**
     * Checks are made in order: cancelled, then failure, then value. Both callers hold the lock
     * and have seen done set.
     */
    public final V result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return value;
    }
}
