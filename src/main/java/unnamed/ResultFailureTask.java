/*
 * Runnable that, when run, reports the failed load to the service through onLoadFailed on
 * whichever thread executes it.
 */
package unnamed;

/**
 * The container was found nowhere: loading is tried again later.
 */
public final class ResultFailureTask implements Runnable {
    public final BackgroundService service;
    public final StatusResult result;

    public ResultFailureTask(BackgroundService service, StatusResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        service.onLoadFailed();
    }
}
