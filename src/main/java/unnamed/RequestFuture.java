/*
 * Lets a thread block until an image load delivers its resource, fails or is cancelled. The loader
 * drives it as a target: onResourceReady and onLoadFailed record the outcome and wake waiters, and
 * setRequest keeps the request so that cancellation can clear it. Both get variants go through
 * waitForResult, which holds this object's monitor and waits through Waiter. cancel with
 * interruption posts this Runnable to the handler, and run clears the request and marks it
 * cancelled.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A target that can be used to load a resource into a future that can be used to retrieve the resource
 * in a blocking manner (i.e. using the thread-safe {@link #get()} or {@link #get(long, TimeUnit)} methods).
 */
public class RequestFuture<T, R> implements FutureTarget<R>, Runnable {
    public final Handler handler;
    public final int width;
    public final int height;
    public final boolean checkMainThread;
    public final Waiter waiter;

    /**
     * result, cancelled, done, hasException and exception are read and written under this object's
     * monitor by the synchronized methods.
     */
    public R result;
    public UE request;
    public boolean cancelled;
    public boolean done;
    public boolean hasException;
    public Exception exception;

    /**
     * Uses the shared DEFAULT_WAITER and turns the thread check in waitForResult on.
     */
    public RequestFuture(Handler handler, final int x, final int y) {
        this(handler, x, y, true, RequestFuture.DEFAULT_WAITER);
    }

    public RequestFuture(final Handler handler, final int x, final int y, final boolean checkMainThread, final Waiter waiter) {
        this.handler = handler;
        this.width = x;
        this.height = y;
        this.checkMainThread = checkMainThread;
        this.waiter = waiter;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    /**
     * Always the same size as passed in in the constructor.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public void setRequest(UE request) {
        this.request = request;
    }

    /**
     * Returns the request used to load the resource.
     */
    @Override
    public UE getRequest() {
        return request;
    }

    @Override
    public synchronized boolean cancel(final boolean mayInterruptIfRunning) {
        // A second cancel returns true right away without notifying again.
        if (this.cancelled) {
            return true;
        } else {
            // Cancelling succeeds only while neither a result has arrived nor a cancel has
            // happened.
            boolean result = !this.isDone();
            if (result) {
                this.cancelled = true;
                // With interruption, clearing the request is handed to the handler, which calls
                // run on the handler's thread.
                if (mayInterruptIfRunning) {
                    this.postToHandler();
                }
                // Wakes blocked waiters so they see cancelled and throw CancellationException.
                this.waiter.notifyOn(this);
            }
            return result;
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return this.cancelled || this.done;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            // With no limit, the wait ends only on a notify or a spurious wakeup. The
            // TimeoutException that the latter can produce is rethrown as an AssertionError,
            // because get() cannot declare it.
            return waitForResult(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public R get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // A timeout of 0 or less skips waiting altogether; for example, get(0, SECONDS) on a
        // pending load throws TimeoutException at once.
        return waitForResult(timeUnit.toMillis(timeout));
    }

    public final synchronized R waitForResult(Long timeoutMs) throws ExecutionException, InterruptedException, TimeoutException {
        if (this.checkMainThread) {
            Pools.assertBackgroundThread();
        }
        // Outcomes already recorded are checked before any waiting: cancellation first, then
        // failure, then success.
        if (this.cancelled) {
            throw new CancellationException();
        } else if (this.hasException) {
            throw new ExecutionException(this.exception);
        } else if (this.done) {
            return this.result;
        } else {
            if (timeoutMs == null) {
                // Object.wait releases this monitor, which is what lets the synchronized
                // onResourceReady, onLoadFailed and cancel run while a reader waits.
                this.waiter.waitOn(this, 0L);
            } else if (timeoutMs > 0L) {
                this.waiter.waitOn(this, timeoutMs);
            }
            // After waking, interruption is checked first, then failure, then cancellation; if
            // still not done, the wait has timed out.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            } else if (this.hasException) {
                throw new ExecutionException(this.exception);
            } else if (this.cancelled) {
                throw new CancellationException();
            } else if (!this.done) {
                throw new TimeoutException();
            } else {
                return this.result;
            }
        }
    }

    @Override
    public synchronized void onResourceReady(R resource, Transition<? super R> glideAnimation) {
        this.done = true;
        this.result = resource;
        this.waiter.notifyOn(this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public synchronized void onLoadFailed(Exception e, Drawable errorDrawable) {
        this.hasException = true;
        this.exception = e;
        this.waiter.notifyOn(this);
    }

    public void postToHandler() {
        this.handler.post(this);
    }

    /**
     * If a blocking {@link #get()} or {@link #get(long, TimeUnit)} is currently running
     * it is cancelled with a {@link CancellationException}.
     */
    @Override
    public void run() {
        // Does nothing if no request was set. cancel(false) is used so that it does not post this
        // Runnable to the handler again.
        if (this.request != null) {
            this.request.clear();
            this.cancel(false);
        }
    }

    /**
     * A thin wrapper over wait and notifyAll; the caller must hold the object's monitor, which the
     * synchronized callers here do. A different Waiter can be passed to the five-argument
     * constructor.
     */
    static class Waiter {
        public void waitOn(final Object object, final long n) throws InterruptedException {
            object.wait(n);
        }

        public void notifyOn(final Object o) {
            o.notifyAll();
        }
    }

    public static final Waiter DEFAULT_WAITER = new Waiter();
}
