/*
 * Captures a DeepLinkFetcher and an AnalyticsEventListener so that the fetcher's dispatch of that
 * listener can run later, wherever the Runnable is posted.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final DeepLinkFetcher target;
    public final AnalyticsEventListener item;

    public DispatchRunnable2(DeepLinkFetcher action, AnalyticsEventListener item) {
        this.target = action;
        this.item = item;
    }

    @Override
    public final void run() {
        target.dispatch(this.item);
    }
}
