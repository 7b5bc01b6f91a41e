/*
 * When run, logs a debug line and cancels the task it was built with; the caller decides when it
 * runs.
 */
package unnamed;

/**
 * Cancels a web view render that has not finished within the render timeout.
 */
public final class RenderTimeoutRunnable implements Runnable {
    public final AbstractWebViewTask task;

    public RenderTimeoutRunnable(AbstractWebViewTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdLog.debug("WebView render timed out.");
        task.cancel();
    }
}
