/*
 * Runnable that, when run, passes its fixed string argument to the handler of the service's owner,
 * which is looked up again on each run.
 */
package unnamed;

public class ServiceCallRunnable implements Runnable {
    public final String argument;
    public final ActionHandler2 service;

    public ServiceCallRunnable(ActionHandler2 service, String argument) {
        this.service = service;
        this.argument = argument;
    }

    @Override
    public void run() {
        ActionHandler2.getOwner(this.service).getHandler().handle(this.argument);
    }
}
