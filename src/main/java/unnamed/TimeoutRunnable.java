/*
 * When run, passes a new TimeoutException to the stored listener's onError and does nothing else.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutRunnable implements Runnable {

    public final ResponseListener callback;

    public TimeoutRunnable(final ResponseListener cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        this.callback.onError(new TimeoutException());
    }

}
