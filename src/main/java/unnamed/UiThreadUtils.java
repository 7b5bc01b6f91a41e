/*
 * The handler is built on the main looper when the class loads, so tasks posted to it run on the
 * UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main (UI) thread.
 */
public final class UiThreadUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThreadUtils() {
    }
}
