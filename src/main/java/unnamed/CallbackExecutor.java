/*
 * Posts each runnable to one shared handler on the main looper, so it runs later on the main
 * thread, even when execute is called from that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks on the main thread.
 */
public final class CallbackExecutor {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private CallbackExecutor() {
    }

    public static void execute(Runnable callback) {
        handler.post(callback);
    }
}
