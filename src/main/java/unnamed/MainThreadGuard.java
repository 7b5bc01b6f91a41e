package unnamed;

import android.os.Looper;

public final class MainThreadGuard {

    // Throws IllegalAccessError if called on the main thread.

    public static void assertNotOnMainThread() {
        // Threads are compared, so a background thread with its own Looper passes.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalAccessError("Must not be called on the Main thread.");
        }
    }
}
