/*
 * schedule posts a delayed AutoCloseRunnable that gets this object and the message id, and the
 * Controller does the closing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Closes an in-app message on its own after a while.
 */
public class InAppAutoClose {

    /** What closes the in-app messages. */
    public interface Controller {
        void closeInApp(String messageId);
    }

    public final Controller controller;
    /**
     * Bound to the main looper, so the runnable runs on the UI thread whichever thread calls
     * schedule.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InAppAutoClose(Controller controller) {
        this.controller = controller;
    }

    public void schedule(String messageId, long delayMillis) {
        handler.postDelayed(new AutoCloseRunnable(this, messageId), delayMillis);
    }
}
