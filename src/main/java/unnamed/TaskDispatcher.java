/*
 * Starts its own HandlerThread in the constructor, so work posted through it runs one item at a
 * time on that thread. checkOnThread guards code that must run only there, by comparing the
 * current looper with the thread's.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The measurement worker: one thread that posted work runs on, in order.
 */
public class TaskDispatcher {
    public final HandlerThread thread;
    public final Handler handler;

    public TaskDispatcher(String name) {
        thread = new HandlerThread(name);
        thread.start();
        // getLooper waits until the newly started thread has its looper.
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean isOnThread() {
        return Looper.myLooper() == thread.getLooper();
    }

    public void checkOnThread() {
        if (!isOnThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
