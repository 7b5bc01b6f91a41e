/*
 * Wraps one load result as a Runnable so it can be posted to an executor or handler. Running it
 * passes the result to the service's onLoaded on the running thread.
 */
package unnamed;

/**
 * Puts a freshly loaded container to work.
 */
public final class ContainerReinitializer implements Runnable {
    public final BackgroundService service;
    public final ContainerLoadResult result;

    public ContainerReinitializer(BackgroundService service, ContainerLoadResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        service.onLoaded(result);
    }
}
