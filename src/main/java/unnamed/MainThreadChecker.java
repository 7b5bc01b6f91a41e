package unnamed;

import android.content.Context;
import android.os.Looper;

public final class MainThreadChecker {

    public final boolean enabled;

    public MainThreadChecker(Context context) {
        this.enabled = false;
    }

    /**
     * Returns true if the current thread is the application's UI thread.
     */
    public static boolean isMainThread() {
        // A thread with no looper yields null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
