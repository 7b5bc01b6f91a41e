/*
 * Makes one attempt to fetch the deferred deep link on the fetcher's worker thread, with a
 * persisted attempt counter capping retries and a retrieved flag that stops later runs.
 */
package unnamed;

public final class DeferredDeepLinkRetryTask implements Runnable {
    public DeferredDeepLinkRetryTask(DeepLinkFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        this.fetcher.checkOnWorkerThread();
        if (this.fetcher.getPreferences().deepLinkRetrieved.get()) {
            this.fetcher.getLogger().debug().log("Deferred Deep Link already retrieved. Not fetching again.");
            return;
        }
        long attempts = this.fetcher.getPreferences().deepLinkRetrievalAttempts.get();
        // The counter is raised before the check, so the stored count includes this run.
        this.fetcher.getPreferences().deepLinkRetrievalAttempts.set(1 + attempts);
        // The value read before the increment decides: stored counts 0 to 4 fetch, giving at most
        // five fetches; the run that reads 5 marks the link retrieved so later runs stop at the
        // first check.
        if (attempts >= 5) {
            this.fetcher.getLogger().warn().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            this.fetcher.getPreferences().deepLinkRetrieved.set(true);
            return;
        }
        this.fetcher.host.fetchDeferredDeepLink();
    }

    public final DeepLinkFetcher fetcher;
}
