/*
 * Runnable that wraps the result's status and value in a new ContainerLoadResult and passes it to
 * the service's onLoaded.
 */
package unnamed;

/**
 * The container was found: it is put to work.
 */
public final class ResultSuccessTask implements Runnable {
    public final BackgroundService service;
    public final StatusResult result;

    public ResultSuccessTask(BackgroundService service, StatusResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        service.onLoaded(new ContainerLoadResult(result.getStatus(), result.value));
    }
}
