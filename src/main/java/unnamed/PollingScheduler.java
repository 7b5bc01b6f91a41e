package unnamed;

import android.os.Handler;

/**
 * Polls every 10 s on a handler (see RetryRunnable); a quick retry makes the next poll come
 * after 500 ms.
 */
public class PollingScheduler {
    public Handler handler;
    public final Runnable runnable = new RetryRunnable(this);
    public boolean quickRetry;

    public static Handler getHandler(PollingScheduler scheduler) {
        return scheduler.handler;
    }

    public static Runnable getRunnable(PollingScheduler scheduler) {
        return scheduler.runnable;
    }

    public static boolean isQuickRetry(PollingScheduler scheduler) {
        return scheduler.quickRetry;
    }

    public static void setQuickRetry(PollingScheduler scheduler, boolean quickRetry) {
        scheduler.quickRetry = quickRetry;
    }
}
