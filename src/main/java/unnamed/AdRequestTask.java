/*
 * Runnable that, holding the loader's lock, starts the loader's ad request with its stored context
 * and callback and keeps the returned task on the loader.
 */
package unnamed;

public final class AdRequestTask implements Runnable {

    public final ResultCallback5 callback;
    public final AdLoader loader;

    public AdRequestTask(AdLoader loader, ResultCallback5 callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (AdLoader.getLock(loader)) {
            loader.requestTask = loader.startRequest(AdLoader.getParams(loader).context, callback);
            // A null task means nothing was started, so an error with code 0 is reported and the
            // pending timeout runnable is taken off the handler.
            if (loader.requestTask == null) {
                AdLoader.reportError(loader, 0, "Could not start the ad request service.");
                ErrorLogger.handler.removeCallbacks(AdLoader.getTimeoutRunnable(loader));
            }
        }
    }
}
