/*
 * Runnable that submits a new ContainerRefreshCallback for the service to BackgroundService's
 * executor.
 */
package unnamed;

public final class ExecutorStarter
    implements Runnable
{
    public final BackgroundService service;

    public ExecutorStarter(BackgroundService pushService)
    {
        service = pushService;
    }

    public final void run()
    {
        BackgroundService.getExecutor(service).execute(new ContainerRefreshCallback(service));
    }

}
